/*
 * Draws a source bitmap into a w x h area of a canvas as a mirror effect. The subclass constructor
 * fixes the kind, which chooses the layout. The mutable variant chooses the side, axis, grid size
 * or shape. draw builds the destination halves, quarters or cells and the matching source
 * rectangles, then calls part once for each piece. part maps one source rectangle onto one
 * destination rectangle and reflects it about that rectangle's centre. The selected flag is only
 * stored for callers and plays no part in drawing.
 */
package com.fennomex.camera.lite.mirror;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * One mirror style: how the source picture is copied and reflected to fill the output. The kind
 * is fixed by the subclass, the variant (1..4) picks the side, axis or shape.
 */
public abstract class MirrorItem {
    /**
     * Kind codes; the switch in draw sends SHAPE and any value outside the first five to its
     * default branch.
     */
    static final int HORIZONTAL = 0, VERTICAL = 1, ROTATE = 2, FLIP = 3, GRID = 4, SHAPE = 5;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final int kind;
    /**
     * Starts at 1; draw tests it with ==, % 2 and <= 2, so a value outside 1..4 still lands on
     * some layout.
     */
    protected int variant = 1;
    private boolean selected;

    protected MirrorItem(int kind) {
        this.kind = kind;
    }

    public void setVariant(int variant) {
        this.variant = variant;
    }

    public MirrorItem getMirror() {
        return this;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** Draws src (its part src) reflected by the matrix that maps it to dst, flipped as asked. */
    private void part(Canvas canvas, Bitmap bitmap, Rect src, RectF dst, boolean flipX, boolean flipY) {
        canvas.save();
        canvas.clipRect(dst);
        Matrix m = new Matrix();
        // Stretches the whole source rectangle over dst, so half of the bitmap fills half of the
        // output whatever the two sizes are.
        m.setRectToRect(new RectF(src), dst, Matrix.ScaleToFit.FILL);
        // Reflecting about dst's own centre keeps the flipped copy inside dst: for dst 0..50 wide
        // the centre is 25, so x 10 goes to 40.
        m.postScale(flipX ? -1 : 1, flipY ? -1 : 1, dst.centerX(), dst.centerY());
        canvas.concat(m);
        // This clip is in bitmap coordinates because it comes after concat, so only the chosen
        // part shows even though the whole bitmap is drawn at 0,0.
        canvas.clipRect(src);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        // Restoring drops this piece's clip and matrix, so the next call starts from the caller's
        // canvas state.
        canvas.restore();
    }

    /** Fills a w x h area of canvas from bitmap in this style. */
    public void draw(Canvas canvas, Bitmap bitmap, int w, int h) {
        int bw = bitmap.getWidth(), bh = bitmap.getHeight();
        Rect all = new Rect(0, 0, bw, bh);
        RectF out = new RectF(0, 0, w, h);
        // Destination edges use float division and source edges use int division; for a bitmap 101
        // wide the left source half is 0..50 and the right is 50..101.
        RectF left = new RectF(0, 0, w / 2f, h), right = new RectF(w / 2f, 0, w, h);
        RectF top = new RectF(0, 0, w, h / 2f), bottom = new RectF(0, h / 2f, w, h);
        Rect srcLeft = new Rect(0, 0, bw / 2, bh), srcRight = new Rect(bw / 2, 0, bw, bh);
        Rect srcTop = new Rect(0, 0, bw, bh / 2), srcBottom = new Rect(0, bh / 2, bw, bh);
        switch (kind) {
            case HORIZONTAL:
                // Variant 1 copies the left half in place and mirrors it into the right half; any
                // other variant does the same, starting from the right half.
                Rect srcHalf = variant == 1 ? srcLeft : srcRight;
                part(canvas, bitmap, srcHalf, variant == 1 ? left : right, false, false);
                part(canvas, bitmap, srcHalf, variant == 1 ? right : left, true, false);
                break;
            case VERTICAL:
                // Odd variants keep the unflipped copy on top and even ones at the bottom;
                // variants 1 and 2 take half of the picture, while higher ones squeeze the whole
                // picture into each half.
                boolean fromTop = variant % 2 == 1;
                Rect srcPart = variant <= 2 ? (fromTop ? srcTop : srcBottom) : all;
                part(canvas, bitmap, srcPart, fromTop ? top : bottom, false, false);
                part(canvas, bitmap, srcPart, fromTop ? bottom : top, false, true);
                break;
            case ROTATE:
                // The second copy is flipped on both axes, which is a half turn, so the result is
                // point-symmetric; variant 1 splits left and right, and any other variant splits
                // top and bottom.
                part(canvas, bitmap, variant == 1 ? srcLeft : srcTop, variant == 1 ? left : top, false, false);
                part(canvas, bitmap, variant == 1 ? srcLeft : srcTop, variant == 1 ? right : bottom, true, true);
                break;
            case FLIP:
                // The top-left quarter of the bitmap fills every cell; the right column is flipped
                // horizontally and the bottom row vertically, so cell 3 is flipped both ways.
                if (variant == 4) {
                    Rect quarter = new Rect(0, 0, bw / 2, bh / 2);
                    for (int i = 0; i < 4; i++) {
                        RectF cell = new RectF(i % 2 * w / 2f, i / 2 * h / 2f, (i % 2 + 1) * w / 2f, (i / 2 + 1) * h / 2f);
                        part(canvas, bitmap, quarter, cell, i % 2 == 1, i / 2 == 1);
                    }
                } else {
                    // Variant 1 flips only horizontally, 2 only vertically, and 3 (or anything
                    // else) both ways.
                    part(canvas, bitmap, all, out, variant != 2, variant != 1);
                }
                break;
            case GRID:
                // Variants 1 and 2 give 2x2 cells and higher ones 3x3; even variants flip odd
                // columns and odd rows, so neighbouring cells mirror each other.
                int n = variant <= 2 ? 2 : 3;
                for (int i = 0; i < n * n; i++) {
                    int c = i % n, r = i / n;
                    // Float edges leave no gaps between cells: with w 100 and n 3, column 1 spans
                    // 33.33 to 66.67.
                    RectF cell = new RectF(c * w / (float) n, r * h / (float) n, (c + 1) * w / (float) n, (r + 1) * h / (float) n);
                    boolean mirrored = variant % 2 == 0;
                    part(canvas, bitmap, all, cell, mirrored && c % 2 == 1, mirrored && r % 2 == 1);
                }
                break;
            default:
                // The whole picture is drawn first, then a centred shape whose radius is a third
                // of the shorter side (w 300, h 600 gives 100) is filled with a horizontally
                // mirrored copy.
                part(canvas, bitmap, all, out, false, false);
                Path shape = new Path();
                float cx = w / 2f, cy = h / 2f, rad = Math.min(w, h) / 3f;
                if (variant == 1) {
                    shape.addCircle(cx, cy, rad, Path.Direction.CW);
                } else if (variant == 2) {
                    shape.moveTo(cx, cy - rad);
                    shape.lineTo(cx + rad, cy);
                    shape.lineTo(cx, cy + rad);
                    shape.lineTo(cx - rad, cy);
                    shape.close();
                } else if (variant == 3) {
                    shape.moveTo(cx, cy - rad);
                    shape.lineTo(cx + rad, cy + rad);
                    shape.lineTo(cx - rad, cy + rad);
                    shape.close();
                } else {
                    // Variant 4 and any other value give a rounded square with a corner radius of
                    // rad / 3.
                    shape.addRoundRect(new RectF(cx - rad, cy - rad, cx + rad, cy + rad), rad / 3, rad / 3, Path.Direction.CW);
                }
                // Save and restore keep the shape clip from outliving this call.
                canvas.save();
                canvas.clipPath(shape);
                part(canvas, bitmap, all, out, true, false);
                canvas.restore();
                break;
        }
    }
}
