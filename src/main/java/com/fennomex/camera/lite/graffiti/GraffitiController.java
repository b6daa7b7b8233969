package com.fennomex.camera.lite.graffiti;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * Mask painting for the smart cut-out: the hand pen marks the part to keep, the eraser unmarks it.
 * A segmentation result can be laid in as one undoable step, the marked part can be cut out of the
 * picture, and a magnifier shows the area under the finger.
 */
public class GraffitiController extends GraffitiView {
    /** Told when the finger starts a stroke, with the side the magnifier should take. */
    public interface OnProgressLoadingListener {
        void onPathStart(float x, float y, boolean magnifierOnRight);

        /**
         * A hand-pen stroke ended: its bounds {left, top, right, bottom} and points in picture pixels, the marks so
         * far (non-zero = keep) and the pen's width in picture pixels, for the segmentation the stroke guides.
         */
        void adjustCropRect(int[] cropRect, int[] segPixels, List<Point> pointList, int strokeWidth);
    }

    private static final int MASK_COLOR = 0x99FF3B5C;
    private OnProgressLoadingListener progressListener;
    private boolean busy;

    public GraffitiController(Context context, GraffitiListener listener) {
        super(context, listener);
        setColor(MASK_COLOR);
    }

    public void setOnProgressLoadingListener(OnProgressLoadingListener listener) {
        progressListener = listener;
    }

    public boolean isBusy() {
        return busy || isDrawing();
    }

    /** Shows another picture (the picture or its cut-out preview) under the same marks. */
    public void setDisplayBitmap(Bitmap bitmap, boolean isMask) {
        image = bitmap;
        showLayer = !isMask;
        initCanvas();
    }

    /** The picture around view point (x, y), a square a fifth of the view wide, marks included. */
    public Bitmap getMagnifierBitmap(float x, float y) {
        if (image == null) {
            return null;
        }
        float[] c = toImagePoint(x, y);
        int half = Math.max(8, Math.round(getWidth() / 10f / getViewScale()));
        Bitmap out = Bitmap.createBitmap(half * 2, half * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        canvas.translate(half - c[0], half - c[1]);
        canvas.drawBitmap(image, 0, 0, null);
        if (layer != null && showLayer) {
            canvas.drawBitmap(layer, 0, 0, null);
        }
        return out;
    }

    /**
     * The picture's pixels where marked (or unmarked, if inverse), at opacity percent, and black
     * elsewhere; null when nothing is marked.
     */
    public Bitmap createMaskBitmap(int opacity, int[] pixels, boolean inverse) {
        if (layer == null || strokes.isEmpty() || pixels.length != layer.getWidth() * layer.getHeight()) {
            return null;
        }
        int w = layer.getWidth(), h = layer.getHeight();
        int[] mask = new int[w * h];
        layer.getPixels(mask, 0, w, 0, 0, w, h);
        int alpha = Math.max(0, Math.min(255, opacity * 255 / 100));
        for (int i = 0; i < mask.length; i++) {
            boolean marked = (mask[i] >>> 24) != 0;
            mask[i] = marked != inverse ? (alpha << 24) | (pixels[i] & 0xFFFFFF) : Color.BLACK;
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(mask, 0, w, 0, 0, w, h);
        return out;
    }

    /** Lays in a width x height mask (non-zero = keep, zero if inverse) as one undoable step. */
    public void applyMask(int[] result, int width, int height, boolean inverse) {
        if (result == null || result.length < width * height) {
            return;
        }
        busy = true;
        int[] px = new int[width * height];
        for (int i = 0; i < px.length; i++) {
            px[i] = (result[i] != 0) != inverse ? MASK_COLOR : Color.TRANSPARENT;
        }
        Stroke stroke = new Stroke(new Paint(Paint.FILTER_BITMAP_FLAG));
        stroke.mask = Bitmap.createBitmap(px, width, height, Bitmap.Config.ARGB_8888);
        addStroke(stroke);
        redrawLayer();
        busy = false;
        invalidate();
    }

    /** Redraws a saved stroke: x,y pairs in a width x height picture, with the hand pen. */
    public void restorePath(int[] points, int width, int height) {
        if (points == null || points.length < 2 || image == null || width <= 0 || height <= 0) {
            return;
        }
        float kx = (float) image.getWidth() / width, ky = (float) image.getHeight() / height;
        Pen pen = getPen();
        setPen(Pen.HAND);
        Stroke stroke = new Stroke(createPaint(paintSize / getViewScale()));
        setPen(pen);
        for (int i = 0; i + 1 < points.length; i += 2) {
            stroke.points.add(new float[]{points[i] * kx, points[i + 1] * ky});
        }
        addStroke(stroke);
        redrawLayer();
        invalidate();
    }

    @Override
    protected void onStrokeStart(float x, float y) {
        if (progressListener != null) {
            progressListener.onPathStart(x, y, x < getWidth() / 2f);
        }
    }

    @Override
    protected void onStrokeEnd() {
        Stroke stroke = strokes.get(strokes.size() - 1);
        if (progressListener == null || getPen() != Pen.HAND || layer == null) {
            return;
        }
        int[] rect = {Integer.MAX_VALUE, Integer.MAX_VALUE, 0, 0};
        List<Point> points = new ArrayList<>();
        for (float[] p : stroke.points) {
            Point point = new Point(Math.round(p[0]), Math.round(p[1]));
            points.add(point);
            rect[0] = Math.min(rect[0], point.x);
            rect[1] = Math.min(rect[1], point.y);
            rect[2] = Math.max(rect[2], point.x);
            rect[3] = Math.max(rect[3], point.y);
        }
        int w = layer.getWidth(), h = layer.getHeight();
        // The segmentation takes the background from the region's border, so it gets the picture around the
        // stroke (half the picture's larger side each way), not the band under it.
        int margin = Math.max(w, h) / 2;
        rect[0] = Math.max(0, rect[0] - margin);
        rect[1] = Math.max(0, rect[1] - margin);
        rect[2] = Math.min(w - 1, rect[2] + margin);
        rect[3] = Math.min(h - 1, rect[3] + margin);
        int[] marks = new int[w * h];
        layer.getPixels(marks, 0, w, 0, 0, w, h);
        for (int i = 0; i < marks.length; i++) {
            marks[i] = marks[i] >>> 24;
        }
        progressListener.adjustCropRect(rect, marks, points, Math.round(stroke.paint.getStrokeWidth()));
    }
}
