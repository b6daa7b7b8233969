/*
 * Lets the user draw over a picture, keeping the drawing in a transparent layer the size of the
 * picture. Touches are mapped from view pixels to picture pixels through toImage. Each touch is
 * drawn onto the layer at once and collected in current, which becomes one step in strokes when
 * the finger lifts. Undo and redo move steps between strokes and undone, and redrawLayer then
 * rebuilds the layer from scratch. onDraw draws the picture and then the layer through toView,
 * which fits the picture centred in the view. setImageBitmap must run before touches do anything.
 */
package com.fennomex.camera.lite.graffiti;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Free-hand drawing over a picture. Strokes go into a layer the size of the picture, in a colour or
 * a bitmap pattern (the mosaic pen); the eraser pen clears that layer. Strokes can be undone and
 * redone, and {@link #getResultBitmap()} flattens the layer onto the picture.
 */
public class GraffitiView extends View {
    /**
     * ERASER makes createPaint clear layer pixels; HAND paints with the colour or the bitmap
     * pattern.
     */
    public enum Pen {HAND, ERASER}

    public enum Shape {HAND_WRITE}

    /** One undoable step: a polyline drawn with a paint, or a whole mask bitmap. */
    protected static class Stroke {
        /**
         * Each entry is {x, y} in picture pixels, as returned by toImagePoint.
         */
        final List<float[]> points = new ArrayList<>();
        /**
         * Fixed when the stroke starts, so later pen, colour or size changes leave replayed
         * strokes as they were drawn.
         */
        final Paint paint;
        /**
         * When set, redrawLayer stretches it over the whole layer with this stroke's paint, before
         * drawing the stroke's points.
         */
        Bitmap mask;

        Stroke(Paint paint) {
            this.paint = paint;
        }
    }

    protected final GraffitiListener listener;
    protected Bitmap image;
    /**
     * Same width and height as image, ARGB_8888, transparent wherever nothing is drawn; its pixels
     * always follow from strokes after redrawLayer.
     */
    protected Bitmap layer;
    /**
     * When false, onDraw hides the layer, but getResultBitmap still flattens it.
     */
    protected boolean showLayer = true;
    /**
     * Replayed oldest first, so later strokes, eraser strokes included, land on top of earlier
     * ones.
     */
    protected final List<Stroke> strokes = new ArrayList<>();
    /**
     * Redo stack: the last undone stroke is at the end; any new stroke empties it.
     */
    private final List<Stroke> undone = new ArrayList<>();
    /**
     * toView maps picture pixels to view pixels and toImage is its inverse; updateMatrix sets
     * both.
     */
    private final Matrix toView = new Matrix();
    private final Matrix toImage = new Matrix();
    private Pen pen = Pen.HAND;
    private Shape shape = Shape.HAND_WRITE;
    private int color = Color.RED;
    /**
     * When non-null, new strokes use this pattern instead of color; setColor(int) drops it.
     */
    private Bitmap colorBitmap;
    /**
     * In view pixels. At stroke start it is divided by the view scale, so a picture 2000 wide
     * shown 1000 wide (scale 0.5) gets a 20 px line for size 10 and looks 10 px wide on screen.
     */
    protected float paintSize = 10;
    private boolean touchEnabled = true;
    private boolean drawableOutside;
    /**
     * The stroke in progress; null between strokes.
     */
    private Stroke current;
    /**
     * Previous touch point in picture pixels; the start of the next line segment.
     */
    private float lastX, lastY;

    public GraffitiView(Context context, GraffitiListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setIsDrawableOutside(boolean drawableOutside) {
        this.drawableOutside = drawableOutside;
    }

    public void setPen(Pen pen) {
        this.pen = pen;
    }

    public Pen getPen() {
        return pen;
    }

    public void setShape(Shape shape) {
        this.shape = shape;
    }

    public void setColor(int color) {
        this.color = color;
        colorBitmap = null;
    }

    /** Paints with the bitmap stretched over the picture without smoothing (mosaic blocks). */
    public void setColor(Bitmap bitmap) {
        colorBitmap = bitmap;
    }

    public void setPaintSize(float paintSize) {
        this.paintSize = paintSize;
    }

    public void setImageBitmap(Bitmap bitmap) {
        image = bitmap;
        initCanvas();
    }

    /**
     * The layer is reallocated only when the picture size changes. strokes are kept and replayed
     * onto the layer, so the old drawing carries over to a same-size picture.
     */
    public void initCanvas() {
        if (image != null && (layer == null || layer.getWidth() != image.getWidth() || layer.getHeight() != image.getHeight())) {
            layer = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        }
        redrawLayer();
        refresh();
    }

    public void init() {
        clearDrawing();
    }

    /**
     * Empties both lists, so the listener is told that neither undo nor redo is possible.
     */
    public void clearDrawing() {
        strokes.clear();
        undone.clear();
        redrawLayer();
        notifyHistory();
        invalidate();
    }

    public void refresh() {
        updateMatrix();
        invalidate();
    }

    public void startDrawing() {
        touchEnabled = true;
    }

    public void enableTouch() {
        touchEnabled = true;
    }

    /**
     * Drops the unfinished stroke without adding it; what it already drew on the layer stays until
     * the next redrawLayer.
     */
    public void pause() {
        touchEnabled = false;
        current = null;
    }

    /**
     * No redraw or notification; afterwards onDraw and touches do nothing until a new picture is
     * set.
     */
    public void release() {
        strokes.clear();
        undone.clear();
        current = null;
        layer = null;
        image = null;
    }

    /**
     * Undoing rebuilds the whole layer from the remaining strokes rather than reverting pixels,
     * which is also how an eraser stroke's effect comes back.
     */
    public void undo() {
        if (!strokes.isEmpty()) {
            undone.add(strokes.remove(strokes.size() - 1));
            redrawLayer();
            notifyHistory();
            invalidate();
        }
    }

    public void redo() {
        if (!undone.isEmpty()) {
            strokes.add(undone.remove(undone.size() - 1));
            redrawLayer();
            notifyHistory();
            invalidate();
        }
    }

    public boolean canUndo() {
        return !strokes.isEmpty();
    }

    /** The picture with the drawing flattened onto it (a new bitmap). */
    public Bitmap getResultBitmap() {
        if (image == null) {
            return null;
        }
        // A mutable copy gets the layer drawn onto it and image stays unchanged; the layer is
        // drawn unscaled at 0,0 because it has the picture's size.
        Bitmap out = image.copy(Bitmap.Config.ARGB_8888, true);
        if (layer != null) {
            new Canvas(out).drawBitmap(layer, 0, 0, null);
        }
        return out;
    }

    protected void notifyHistory() {
        if (listener != null) {
            listener.onHistoryChanged(!strokes.isEmpty(), !undone.isEmpty());
        }
    }

    /** Adds a finished step and forgets the redo history. */
    protected void addStroke(Stroke stroke) {
        strokes.add(stroke);
        undone.clear();
        notifyHistory();
        if (listener != null) {
            listener.onStrokeFinished();
        }
    }

    protected void redrawLayer() {
        if (layer == null) {
            return;
        }
        // Cleared first, because the layer is rebuilt from the full stroke list each time; the
        // cost grows with the number of strokes and points.
        layer.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(layer);
        for (Stroke s : strokes) {
            if (s.mask != null) {
                canvas.drawBitmap(s.mask, null, new RectF(0, 0, layer.getWidth(), layer.getHeight()), s.paint);
            }
            for (int i = 1; i < s.points.size(); i++) {
                float[] a = s.points.get(i - 1), b = s.points.get(i);
                canvas.drawLine(a[0], a[1], b[0], b[1], s.paint);
            }
            // A tap with no moves has one point and no segments, so it is drawn as a dot, made
            // round by the ROUND cap.
            if (s.points.size() == 1) {
                float[] a = s.points.get(0);
                canvas.drawPoint(a[0], a[1], s.paint);
            }
        }
    }

    /**
     * Builds the paint for a new stroke. An eraser uses CLEAR, so the picture shows through. A
     * pattern is scaled to cover the whole picture: a 50x40 pattern on a 2000x1600 picture scales
     * by 40 on each axis. Turning filtering off keeps each pattern pixel a hard 40x40 block.
     * Without a pattern or a picture, the paint uses color.
     */
    protected Paint createPaint(float width) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStrokeJoin(Paint.Join.ROUND);
        p.setStrokeWidth(width);
        if (pen == Pen.ERASER) {
            p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else if (colorBitmap != null && image != null) {
            BitmapShader shader = new BitmapShader(colorBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix m = new Matrix();
            m.setScale((float) image.getWidth() / colorBitmap.getWidth(), (float) image.getHeight() / colorBitmap.getHeight());
            shader.setLocalMatrix(m);
            p.setShader(shader);
            p.setFilterBitmap(false);
        } else {
            p.setColor(color);
        }
        return p;
    }

    private void updateMatrix() {
        toView.reset();
        // CENTER scales uniformly and centres the result. A 2000x1000 picture in a 1080x1920 view
        // gets scale 0.54 and is shown at 1080x540, 690 px down. Without a picture or a size, the
        // matrix stays identity.
        if (image != null && getWidth() > 0 && getHeight() > 0) {
            toView.setRectToRect(new RectF(0, 0, image.getWidth(), image.getHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        toView.invert(toImage);
    }

    /** The view scale of the picture (view pixels per picture pixel). */
    protected float getViewScale() {
        float[] v = new float[9];
        toView.getValues(v);
        // MSCALE_X stands for both axes because the scale is uniform; returning 1 instead of 0
        // keeps the stroke-width division in onTouchEvent finite.
        return v[Matrix.MSCALE_X] == 0 ? 1 : v[Matrix.MSCALE_X];
    }

    /**
     * With the matrix example above, view point (540, 960) maps to picture point (1000, 500).
     */
    protected float[] toImagePoint(float x, float y) {
        float[] pt = {x, y};
        toImage.mapPoints(pt);
        return pt;
    }

    protected float[] toViewPoint(float x, float y) {
        float[] pt = {x, y};
        toView.mapPoints(pt);
        return pt;
    }

    /** Called when a stroke starts at view point (x, y). */
    protected void onStrokeStart(float x, float y) {
    }

    /** Called after a stroke has been added. */
    protected void onStrokeEnd() {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view size, so the matrices are recomputed whenever it changes.
        updateMatrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image == null || image.isRecycled()) {
            return;
        }
        // Picture and layer share toView, so the drawing stays aligned with the picture.
        canvas.drawBitmap(image, toView, null);
        if (layer != null && showLayer) {
            canvas.drawBitmap(layer, toView, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on the down means the view gets none of the gesture's later events.
        if (!touchEnabled || image == null || layer == null) {
            return false;
        }
        float[] pt = toImagePoint(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The bounds are checked in picture pixels, with the edges included, so x equal to
                // the width still counts as inside.
                if (!drawableOutside && (pt[0] < 0 || pt[1] < 0 || pt[0] > image.getWidth() || pt[1] > image.getHeight())) {
                    return false;
                }
                current = new Stroke(createPaint(paintSize / getViewScale()));
                current.points.add(pt);
                // Drawn straight onto the layer so the dot shows immediately, without replaying
                // every stroke.
                new Canvas(layer).drawPoint(pt[0], pt[1], current.paint);
                onStrokeStart(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.points.add(pt);
                    // Joins the point of the previous event to this one; lastX/lastY were set by
                    // the previous event, the down included.
                    new Canvas(layer).drawLine(lastX, lastY, pt[0], pt[1], current.paint);
                }
                break;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture is kept as a stroke, just as a lifted finger is.
            case MotionEvent.ACTION_CANCEL:
                if (current != null) {
                    addStroke(current);
                    current = null;
                    onStrokeEnd();
                }
                break;
            default:
                break;
        }
        // Updated after every event that gets this far; a move with no current stroke only updates
        // it.
        lastX = pt[0];
        lastY = pt[1];
        invalidate();
        return true;
    }

    /**
     * True from an accepted down until up, cancel or pause.
     */
    protected boolean isDrawing() {
        return current != null;
    }
}
