/*
 * Holds the placement of one drawn item: an owned matrix plus flip, mode and type fields.
 * Subclasses supply drawing, size and alpha. All geometry starts from the content box from (0, 0)
 * to (width, height): the centre is mapped into view coordinates, corners come back unmapped, and
 * contains maps a touch back through the inverse matrix.
 */
package com.fennomex.camera.lite.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

import com.fennomex.camera.lite.model.layer.BrushEvent;

/**
 * Something drawn on a StickerView: its content size, and the matrix that places it.
 */
public abstract class Sticker {
    private final float[] matrixValues = new float[9];
    /**
     * The matrix is owned by the sticker. setMatrix copies into it, while getMatrix hands out this
     * live object, so changing that object moves the sticker.
     */
    private final Matrix matrix = new Matrix();
    private boolean flippedHorizontally;
    private boolean flippedVertically;
    private int mode;
    public int type;
    protected int tintColor;

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract Sticker setAlpha(int alpha);

    /**
     * The base reports a fixed 255 whatever setAlpha was given; subclasses may override it.
     */
    public int getAlpha() {
        return 255;
    }

    public Bitmap getBitmap() {
        return null;
    }

    public BrushEvent getPhotoModel() {
        return null;
    }

    /**
     * Both forward to getPhotoModel, so overriding that one method changes all three.
     */
    public BrushEvent getStickerInfo() {
        return getPhotoModel();
    }

    public BrushEvent getBrushEvent() {
        return getPhotoModel();
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public Sticker setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
        return this;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isFlippedHorizontally() {
        return flippedHorizontally;
    }

    public Sticker setFlippedHorizontally(boolean flipped) {
        flippedHorizontally = flipped;
        return this;
    }

    public boolean isFlippedVertically() {
        return flippedVertically;
    }

    public Sticker setFlippedVertically(boolean flipped) {
        flippedVertically = flipped;
        return this;
    }

    public boolean isFlipped() {
        return flippedHorizontally;
    }

    /**
     * Post-translation shifts in view coordinates: a sticker at (10, 20) moved by (5, 0) ends at
     * (15, 20), whatever its rotation or scale.
     */
    public void translate(float dx, float dy) {
        matrix.postTranslate(dx, dy);
    }

    public float getMatrixValue(int index) {
        matrix.getValues(matrixValues);
        return matrixValues[index];
    }

    /** The scale of the placing matrix, whatever its rotation. */
    public float getScale() {
        // Example: scale 2 rotated 90 degrees gives MSCALE_X 0 and MSKEW_Y 2, so the result is 2.
        float scaleX = getMatrixValue(Matrix.MSCALE_X);
        float skewY = getMatrixValue(Matrix.MSKEW_Y);
        return (float) Math.sqrt(scaleX * scaleX + skewY * skewY);
    }

    public void getLocalCenterPoint(PointF dst) {
        dst.set(getWidth() / 2f, getHeight() / 2f);
    }

    /** The centre of the sticker in view coordinates. */
    public void getCenterPoint(PointF dst) {
        float[] point = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(point);
        dst.set(point[0], point[1]);
    }

    public PointF getCenterPoint() {
        PointF point = new PointF();
        getCenterPoint(point);
        return point;
    }

    /** The centre in view coordinates, using mapped and src as scratch arrays of two. */
    public void getCenterPoint(PointF dst, float[] mapped, float[] src) {
        src[0] = getWidth() / 2f;
        src[1] = getHeight() / 2f;
        matrix.mapPoints(mapped, src);
        dst.set(mapped[0], mapped[1]);
    }

    /** The four corners (x,y pairs: top-left, top-right, bottom-left, bottom-right) before mapping. */
    public float[] getCornerPoints() {
        // Example: width 100, height 50 and a horizontal flip only give {100,0, 0,0, 100,50,
        // 0,50}, so each named corner takes the mirrored point.
        if (flippedHorizontally) {
            return flippedVertically
                    ? new float[]{getWidth(), getHeight(), 0, getHeight(), getWidth(), 0, 0, 0}
                    : new float[]{getWidth(), 0, 0, 0, getWidth(), getHeight(), 0, getHeight()};
        }
        return flippedVertically
                ? new float[]{0, getHeight(), getWidth(), getHeight(), 0, 0, getWidth(), 0}
                : new float[]{0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
    }

    public void getCornerPoints(float[] points) {
        System.arraycopy(getCornerPoints(), 0, points, 0, 8);
    }

    public void mapPoints(float[] dst, float[] src) {
        matrix.mapPoints(dst, src);
    }

    /** Whether the view point (x, y) falls inside the sticker. */
    public boolean contains(float[] point) {
        return contains(point[0], point[1]);
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // A matrix that cannot be inverted, such as one scaled to zero, counts as containing
        // nothing.
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        // Edges count as inside. Translated by (10, 20) with size 100x50, the point (60, 40) maps
        // to (50, 20) and is inside.
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }

    public void recycle() {
    }

    public void release() {
        // release only calls recycle, which does nothing here, so subclasses free resources by
        // overriding recycle.
        recycle();
    }
}
