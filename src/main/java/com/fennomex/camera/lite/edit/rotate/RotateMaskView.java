/*
 * Shows a bitmap for rotating and cropping. The image is stretched into a display rectangle fitted
 * inside the view and is turned by a free angle and zoomed about the view centre. The area outside
 * a crop rectangle is shaded, and the crop gets a three-by-three grid. setImage posts initRects,
 * which sizes the rectangles once the view has a size and reports them to the Listener. Touches
 * drag crop targets through MaskGeometry, setAngle derives the zoom from the rotated corners, and
 * getCroppedBitmap renders off screen and copies out the crop.
 */
package com.fennomex.camera.lite.edit.rotate;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.chipoads.makeup.packglo.R;
import com.fennomex.camera.lite.model.edit.crop.MaskTarget;
import com.fennomex.camera.lite.utils.MaskGeometry;
import com.fennomex.camera.lite.utils.PaintFactory;

public class RotateMaskView extends AppCompatImageView {

    private final String tag = "";

    /**
     * Pixels kept on every side between the fitted image and innerRect or insetRect.
     */
    private final int insetMargin = 20;

    /**
     * Bitmap given to setImage; recycling paths skip rotatedBitmap whenever it is this same
     * object.
     */
    private Bitmap sourceBitmap;

    /**
     * What drawImage actually draws; setImage, setRotate and reset rebuild it.
     */
    private Bitmap rotatedBitmap;
    /**
     * Built by buildCroppedBitmap; getCroppedBitmap hands it out and drops the view's reference,
     * so the caller then owns it.
     */
    private Bitmap croppedBitmap = null;
    /**
     * Scale applied about the pivot in drawImage; 1 means none, and setAngle keeps it at least 1.
     */
    private float zoom = 1;
    float lastTouchX;

    /**
     * View centre set in initRects; both rotation and zoom in drawImage are applied around this
     * point.
     */
    private float pivotX;

    private float pivotY;

    float lastTouchY;
    /**
     * Free rotation in degrees from setAngle, applied only at draw time.
     */
    private float angle = 0;
    /**
     * Output slot of isCornerTouched: the largest zoom its corner checks needed, never below 1
     * since it starts at 1.
     */
    private float scaleFactor = 0;

    /**
     * Value from setRotate, already baked into rotatedBitmap; buildCroppedBitmap only checks
     * whether it is zero.
     */
    private int rotation = 0;
    private int mode = 0;
    private int state = 0;
    /**
     * Touch radius for picking a crop target, read from resources in setImage.
     */
    private float targetRadius;

    /**
     * Corner mark sizes from setImage, used by drawGrid to place the marks and by isHandleHit as
     * an extra margin; they stay 0 until the first setImage.
     */
    private float cornerWidth;
    private float cornerStroke;
    private float cornerLength;

    /**
     * Part of the crop grabbed on ACTION_DOWN and cleared on up or cancel; while null, moves do
     * nothing.
     */
    private MaskTarget touchTarget;

    /**
     * The bitmap fitted into the view with its proportions kept; non-null means initRects has run,
     * so setImage and reset null it to force a recompute.
     */
    private Rect fitRect = null;

    /**
     * Rectangle the bitmap is stretched into and the crop is measured against; initRects sets it
     * to innerRect and setRotate swaps it with insetRect.
     */
    private Rect displayRect = null;

    private Rect cropRect = null;

    /**
     * fitRect shrunk by insetMargin on every side.
     */
    private Rect innerRect = null;

    /**
     * From updateCropBounds: the image fitted with width and height swapped, as after a quarter
     * turn, then shrunk by insetMargin.
     */
    private Rect insetRect = null;

    private Listener listener = null;

    /**
     * Only read by initRects, so setAscept changes the crop only at the next initRects or reset.
     */
    private boolean keepAspect = true;

    private final boolean locked = false;

    public RotateMaskView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateMaskView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Does nothing before setImage creates cropRect; otherwise it records the touch as the base
     * for drag steps and lets MaskGeometry pick what was grabbed within targetRadius.
     */
    private void startTouch(float x, float y) {
        if (cropRect == null) return;

        float l = cropRect.left;
        float t = cropRect.top;
        float r = cropRect.right;
        float b = cropRect.bottom;

        float touchX = x;
        float touchY = y;
        lastTouchX = touchX;
        lastTouchY = touchY;
        touchTarget = MaskGeometry.pickTarget(touchX, touchY, l, t, r, b, targetRadius);

        invalidate();
    }

    private void moveTouch(float x, float y) {
        if (touchTarget == null) return;
        // Each move applies only its own step since the previous event, and the base is then
        // advanced, so steps do not add up twice.
        float dx = x - lastTouchX;
        float dy = y - lastTouchY;
        MaskGeometry.moveTarget(touchTarget, dx, dy, cropRect, displayRect);
        lastTouchX = x;
        lastTouchY = y;
        invalidate();
    }

    /**
     * Same fit as initRects but with the bitmap's width/height ratio instead of height/width,
     * giving the shape of the image after a quarter turn. Example: view 1000×1500, bitmap
     * 2000×3000 (ratio 0.667): viewRatio 1.5 is not smaller, so top = (1500 − 666.7) / 2 = 416,
     * bottom = 1083, left 0, right 1000, and insetRect is 20..980 × 436..1063.
     */
    private void updateCropBounds() {
        Rect rectSub = new Rect();

        float bitmapRatio = (float) sourceBitmap.getWidth() / sourceBitmap.getHeight();
        float viewRatio = (float) (getBottom() - getTop()) / (getRight() - getLeft());

        //ImageRatio > viewRatio
        if (viewRatio < bitmapRatio) {
            rectSub.left = (int)((getWidth() - getHeight() / bitmapRatio) / 2);
            rectSub.right = (int)(getWidth() - (getWidth() - getHeight() / bitmapRatio) / 2);
            rectSub.top = 0;
            rectSub.bottom = getHeight();
        } else {
            rectSub.top = (int)((getHeight() - getWidth() * bitmapRatio) / 2);
            rectSub.bottom = (int)(getHeight() - (getHeight() - getWidth() * bitmapRatio) / 2);
            rectSub.left = 0;
            rectSub.right = getWidth();
        }
        insetRect = new Rect();
        insetRect.left = rectSub.left + insetMargin;
        insetRect.right = rectSub.right - insetMargin;
        insetRect.top = rectSub.top + insetMargin;
        insetRect.bottom = rectSub.bottom - insetMargin;
    }

    /**
     * Needs sourceBitmap set and the view laid out, which is why setImage posts it. Example: view
     * 1000×1500, bitmap 3000×2000: bitmapRatio 0.667, viewRatio 1.5, so the else branch fills the
     * width and gives fitRect 0..1000 × 416..1083 and innerRect 20..980 × 436..1063.
     */
    final void initRects() {
        if (fitRect != null) {
            return;
        }

        fitRect = new Rect();
        float bitmapRatio = (float) sourceBitmap.getHeight() / sourceBitmap.getWidth();
        float viewRatio = (float) (getBottom() - getTop()) / (getRight() - getLeft());

        //ImageRatio >= viewRatio
        if (viewRatio <= bitmapRatio) {
            fitRect.left = (int)((getWidth() - getHeight() / bitmapRatio) / 2);
            fitRect.right = (int)(getWidth() - (getWidth() - getHeight() / bitmapRatio) / 2);
            fitRect.top = 0;
            fitRect.bottom = getHeight();
        } else {
            fitRect.top = (int)((getHeight() - getWidth() * bitmapRatio) / 2);
            fitRect.bottom = (int)(getHeight() - (getHeight() - getWidth() * bitmapRatio) / 2);
            fitRect.left = 0;
            fitRect.right = getWidth();
        }

        innerRect = new Rect();
        innerRect.left = fitRect.left + insetMargin;
        innerRect.right = fitRect.right - insetMargin;
        innerRect.top = fitRect.top + insetMargin;
        innerRect.bottom = fitRect.bottom - insetMargin;

        // The display area starts as the unturned fit.
        displayRect = innerRect;

        // init crop rect
        if (!keepAspect) {
            // A copy, so moving the crop leaves displayRect unchanged.
            cropRect = new Rect(displayRect);
        } else {
            // The square side equals the shorter side, spanning centre ± side/2, clamped into
            // displayRect. For example, 20..980 × 395..1105 gives 145..855 × 395..1105, a 710
            // square.
            if (displayRect.height() > displayRect.width()) {
                cropRect = new Rect(displayRect.left,
                        Math.max(displayRect.centerY() - displayRect.width() / 2, displayRect.top),
                        displayRect.right,
                        Math.min(displayRect.centerY() + displayRect.width() / 2, displayRect.bottom)
                );
            } else {
                cropRect = new Rect(
                        Math.max(displayRect.centerX() - displayRect.height() / 2, displayRect.left),
                        displayRect.top,
                        Math.min(displayRect.centerX() + displayRect.height() / 2, displayRect.right),
                        displayRect.bottom
                );
            }

        }

        // update crop bound
        updateCropBounds();

        // Integer division: an odd width such as 1081 puts the pivot at 540.
        this.pivotX = getWidth() / 2;
        this.pivotY = getHeight() / 2;

        // Reports the new display area; skipped when no listener is set.
        if (listener != null) {
            listener.onRectChanged(displayRect);
        }

        invalidate();

    }

    /**
     * Redraws only if a target was actually being held.
     */
    private void endTouch() {
        if (touchTarget != null) {
            touchTarget = null;
            invalidate();
        }
    }

    /**
     * With no angle, no rotation and the crop equal to the display area it returns early, leaving
     * croppedBitmap null, so getCroppedBitmap returns null in that case.
     */
    private void buildCroppedBitmap() {
        if (angle == 0 && rotation == 0) {
            if (cropRect != null && cropRect.equals(displayRect)) {
                return;
            }
        }

        if (croppedBitmap != null) {
            croppedBitmap.recycle();
            croppedBitmap = null;
        }

        // Only the image and the shade are drawn here, not the grid; the shade is cleared over
        // cropRect, so the copied area holds just the turned and zoomed image.
        Bitmap tempBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas temCanvas = new Canvas(tempBitmap);

        drawImage(temCanvas);
        drawOverlay(temCanvas);
        Paint paint = new Paint();
        if (tempBitmap != null) {
            croppedBitmap = Bitmap.createBitmap(cropRect.width(), cropRect.height(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(croppedBitmap);

            Rect dstRect = new Rect(0, 0, cropRect.width(), cropRect.height());
            // Copies cropRect one to one into a bitmap of its size, e.g. a 710×710 crop at 145,395
            // becomes a 710×710 bitmap.
            canvas.drawBitmap(tempBitmap, cropRect, dstRect, paint);

            tempBitmap.recycle();
        }
    }

    /**
     * Get the rotate angle
     */
    public int getAngle() {
        // The cast truncates toward zero: 12.9 gives 12 and −12.9 gives −12.
        return ((int) angle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawImage(canvas);

        // cropRect is null only before the first setImage; then only the image is drawn.
        if (cropRect == null) return;

        drawOverlay(canvas);
        drawGrid(canvas);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTouch(event.getX(), event.getY());
                // While dragging, the parent is asked not to take the gesture; this is released on
                // up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                endTouch();
                return true;
        }

        // Other actions, such as extra pointers, are not consumed.
        return false;
    }

    /**
     * Set the crop image rotation
     */
    public void setAngle(float value) {
        // Values that truncate to 0 (strictly between −1 and 1) reset the zoom to 1 without any
        // corner check.
        if ((int) value == 0) {
            zoom = 1.0f;
            angle = value;
            return;
        }
        if (displayRect == null) {
            return;
        }
        // A growing magnitude checks corners at the new angle and a shrinking one at the previous
        // angle; either way the zoom used afterwards is the scaleFactor that check found, and the
        // 1.1 or 0.9 product only feeds its tolerance.
        if (Math.abs(angle) < Math.abs(value)) {
            zoom = zoom * 1.1f;
            isCornerTouched(value, zoom);
            zoom = scaleFactor;
        } else {
            zoom = zoom * 0.9f;
            isCornerTouched(angle, zoom);
            zoom = scaleFactor;
            zoom = zoom < 1.0f ? 1.0f : zoom;
        }
        angle = value;
    }

    public void setAscept(boolean value) {
        keepAspect = value;
    }
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * 设置原始图片View的旋转角度
     */
    public void setRotate(int rotate) {
        // The turn is applied to sourceBitmap each time rather than to the previous result, so
        // rotate is the total turn, drawn with bilinear filtering.
        rotation = rotate;

        // Until the first turn rotatedBitmap may be sourceBitmap itself (createBitmap returns an
        // immutable source whole as it is), which is the caller's and is rotated below.
        if (rotatedBitmap != null && rotatedBitmap != sourceBitmap) {
            rotatedBitmap.recycle();
            rotatedBitmap = null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotate);
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            rotatedBitmap = Bitmap.createBitmap(
                    sourceBitmap,
                    0, 0,
                    sourceBitmap.getWidth(), sourceBitmap.getHeight(),
                    matrix,
                    true
            );
        }
        // Each call swaps displayRect between innerRect and insetRect whatever rotate is and
        // resets the crop to the whole new area, so two calls return to innerRect.
        if (displayRect.equals(insetRect)) {
            displayRect = innerRect;
            cropRect = new Rect(displayRect);

        } else {
            displayRect = insetRect;
            cropRect = new Rect(displayRect);

        }
        if (listener != null) {
            listener.onRectChanged(displayRect);
        }

    }

    /**
     * Replaces the image and clears all transform and rect state; the rects stay empty until the
     * posted initRects runs.
     */
    public void setImage(Bitmap bitmap) {
        if (rotatedBitmap != null) {
            if (rotatedBitmap != sourceBitmap) rotatedBitmap.recycle();
            rotatedBitmap = null;
        }
        sourceBitmap = bitmap;
        fitRect = null;
        displayRect = new Rect();
        cropRect = new Rect();
        angle = 0;
        rotation = 0;
        zoom = 1;

        rotatedBitmap = Bitmap.createBitmap(
                sourceBitmap,
                0, 0,
                sourceBitmap.getWidth(), sourceBitmap.getHeight()
        );
        cornerStroke = getResources().getDimension(com.ImageCutter.PhotoEditor.CutPastePhoto.R.dimen.crop_corner_stroke);
        cornerWidth = getResources().getDimension(com.ImageCutter.PhotoEditor.CutPastePhoto.R.dimen.crop_corner_width);
        cornerLength = getResources().getDimension(com.ImageCutter.PhotoEditor.CutPastePhoto.R.dimen.crop_corner_length);
        targetRadius = getResources().getDimension(com.ImageCutter.PhotoEditor.CutPastePhoto.R.dimen.target_radius);

        // Posting defers initRects to a later pass of the view's message queue, after the current
        // layout work.
        this.post(new InitRectsRunnable(this));
    }

    /**
     * Splits cropRect into thirds with integer division, so the last line can sit up to 2 pixels
     * inside the right or bottom edge; a 710-wide crop at 145 gets lines at 145, 381, 617 and 853
     * while right is 855. Outer lines use the frame paint and inner lines the grid paint.
     */
    private void drawGrid(Canvas canvas) {
        Paint border = PaintFactory.createGridLinePaint(getResources());
        Paint edge = PaintFactory.createFramePaint(getResources());
        Paint cornerPaint = PaintFactory.createCornerPaint(getResources());

        int count = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);

        int width = (cropRect.right - cropRect.left) / 3;
        for (int i = 0; i < 4; i++) {
            canvas.drawLine(
                    cropRect.left + width * i,
                    cropRect.top,
                    cropRect.left + width * i,
                    cropRect.bottom,
                    i != 0 && i != 3 ? border : edge
            );
        }
        int height = (cropRect.bottom - cropRect.top) / 3;
        for (int i = 0; i < 4; i++) {
            canvas.drawLine(
                    cropRect.left,
                    cropRect.top + height * i,
                    cropRect.right,
                    cropRect.top + height * i,
                    i != 0 && i != 3 ? border : edge
            );
        }
        // Each corner gets two arms running cornerLength inward along its edges; they are offset
        // outward from the edge by elop and reach back past the corner by vr, so the arms overlap
        // there.
        float elop = (cornerWidth - cornerStroke) / 2;
        float vr = cornerWidth - cornerStroke / 2;

        float left = cropRect.left;
        float top = cropRect.top;
        float right = cropRect.right;
        float bottom = cropRect.bottom;

        float ltH = left - elop;
        float ltV = top - vr;
        canvas.drawLine(ltH, ltV, left - elop, top + cornerLength, cornerPaint);
        canvas.drawLine(left - vr, top - elop, left + cornerLength, top - elop, cornerPaint);

        float rtH = right + elop;
        float rtV = top - vr;
        canvas.drawLine(rtH, rtV, rtH, top + cornerLength, cornerPaint);
        canvas.drawLine(right + vr, top - elop, right - cornerLength, top - elop, cornerPaint);

        float lbH = left - elop;
        float lbV = bottom + vr;
        canvas.drawLine(lbH, lbV, lbH, bottom - cornerLength, cornerPaint);
        canvas.drawLine(left - vr, bottom + elop, left + cornerLength, bottom + elop, cornerPaint);

        float rbH = right + elop;
        float rbV = bottom + vr;
        canvas.drawLine(rbH, rbV, rbH, bottom - cornerLength, cornerPaint);
        canvas.drawLine(right + vr, bottom + elop, right - cornerLength, bottom + elop, cornerPaint);

        canvas.restoreToCount(count);

    }

    /**
     * The shade is drawn on a separate layer so that CLEAR over cropRect removes only the shade,
     * not the image beneath it; restoring the layer darkens only the area outside the crop.
     */
    private void drawOverlay(Canvas canvas) {
        Paint paint = new Paint();
        paint.setStrokeWidth(2);
        int count = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getContext().getResources().getColor(com.ImageCutter.PhotoEditor.CutPastePhoto.R.color.rotate_mask_shade));
        Rect rect = new Rect(0, 0, getWidth(), getHeight());
        canvas.drawRect(rect, paint);

        paint.setColor(Color.WHITE);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(cropRect, paint);

        canvas.restoreToCount(count);


    }

    private void drawImage(Canvas canvas) {
        Paint drawingPaint = new Paint();

        int count = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);

        // Only the free angle is applied; rotation is already part of rotatedBitmap.
        float angleAndRotation = angle;

        if (rotatedBitmap == null || rotatedBitmap.isRecycled())
            return;

        // rotated at center
        canvas.rotate(angleAndRotation, pivotX, pivotY);

        // zoomed at center
        canvas.scale(zoom, zoom, pivotX, pivotY);

        Rect rectSor = new Rect(0, 0, rotatedBitmap.getWidth(), rotatedBitmap.getHeight());
        // The whole bitmap is stretched into displayRect without keeping its proportions.
        canvas.drawBitmap(rotatedBitmap, rectSor, displayRect, drawingPaint);

        canvas.restoreToCount(count);
    }

    /**
     * Frees only bitmaps the view created; sourceBitmap is left to its owner, and drawImage draws
     * nothing until a new rotatedBitmap is built.
     */
    public void recycleBitmaps() {
        if (croppedBitmap != null) {
            croppedBitmap.recycle();
            croppedBitmap = null;
        }
        if (rotatedBitmap != null) {
            if (rotatedBitmap != sourceBitmap) rotatedBitmap.recycle();
            rotatedBitmap = null;
        }

    }

    /**
     * Returns to the unturned fit: initRects runs again because fitRect is null, which needs
     * sourceBitmap set, and rotatedBitmap is then rebuilt without a turn.
     */
    public void reset() {
        angle = 0;
        rotation = 0;
        zoom = 1;
        fitRect = null;
        displayRect = null;
        initRects();

        if (rotatedBitmap != null && rotatedBitmap != sourceBitmap) {
            rotatedBitmap.recycle();
            System.gc();
        }
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            rotatedBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
        }
    }

    /**
     * The view keeps no reference to the result, so each call builds a new bitmap.
     */
    public Bitmap getCroppedBitmap() {
        // build cropped bitmap
        buildCroppedBitmap();

        // release
        Bitmap result = croppedBitmap;
        croppedBitmap = null;

        return result;
    }

    /**
     * Stores in scaleFactor the largest zoom needed by the corners of the display rect
     * when rotated by the given angle.
     *
     * @return True if the top left or bottom right corner lies outside the scaled rect, False otherwise
     */
    private boolean isCornerTouched(float angle, float scale) {
        // Starting at 1 means the stored zoom never falls below 1; the bottom-left and top-right
        // checks only raise scaleFactor and do not affect the returned value.
        scaleFactor = 1;
        // Test all corners
        // Top left corner
        boolean result1 = isHandleHit(displayRect.left, displayRect.top, angle, scale);

        // Bottom left corner
        boolean result2 = isHandleHit(displayRect.left, displayRect.bottom, angle, scale);

        // Top right corner
        boolean result3 = isHandleHit(displayRect.right, displayRect.top, angle, scale);

        // Bottom right corner
        boolean result4 = isHandleHit(displayRect.right, displayRect.bottom, angle, scale);

        if (result1) {
            return true;
        } else {
            return result4;
        }

    }

    private boolean isHandleHit(float x, float y, float angle, float scale) {
        // Rotates the corner by 360 − angle degrees about displayRect's centre, mapping it into
        // the unturned image frame.
        double radians = (360.0f - angle) * (Math.PI / 180);
        float ty = (float) ((x - displayRect.centerX()) * Math.sin(radians)
                + (y - displayRect.centerY()) * Math.cos(radians)
                + displayRect.centerY());
        float sourceY = Math.abs(ty - displayRect.centerY());
        int toleranceY = (int) (displayRect.height() * scale);

        float tx = (float) ((x - displayRect.centerX()) * Math.cos(radians)
                - (y - displayRect.centerY()) * Math.sin(radians)
                + displayRect.centerX());
        float sourceX = Math.abs(tx - displayRect.centerX());
        int toleranceX = (int) (displayRect.width() * scale);

        // The corner-mark margin enlarges the area that has to stay covered.
        float n = (cornerWidth - cornerStroke);
        sourceY += n;
        float scaleY = sourceY * 2 / displayRect.height();
        sourceX += n;
        float scaleX = sourceX * 2 / displayRect.width();
        // Zoom needed so this corner stays inside the image. Example, margin aside: a 960×710 rect
        // turned 90° puts the top-left corner 480 from centre vertically and 355 horizontally, so
        // scaleY = 960 / 710 = 1.35, scaleX = 710 / 960 = 0.74, and 1.35 is needed.
        float required = scaleX > scaleY ? scaleX : scaleY;
        scaleFactor = required > scaleFactor ? required : scaleFactor;

        // True when, on either axis, the turned corner with its margin is at least half the scaled
        // size from the centre.
        return !(sourceY < toleranceY / 2.0f) || !(sourceX < toleranceX / 2.0f);
    }

    /**
     * Called by initRects and setRotate with the new display rectangle.
     */
    public interface Listener {
        void onRectChanged(Rect rc);
    }
}
