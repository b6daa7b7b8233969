/*
 * Draws an editing frame over a quadrilateral target: each of the target's four corners goes
 * through PointUtils.applyScale with the view's fixed scale, and the result is stored as the frame
 * corners. setTarget stores the quad and calls updateCorners, which refreshes the corners and
 * invalidates. onDraw then strokes the outline and puts filled circles with close and resize icons
 * on the top-left and bottom-right corners. One Paint is shared by every draw step, so its style
 * is switched between steps, and setColor changes it for all of them.
 */
package com.pribetix.camera.sticker.cutout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.pribetix.camera.sticker.R;
import com.pribetix.coregraphics.geometry.Quad;
import com.pribetix.coregraphics.math.Vec2;
import com.fennomex.camera.common.util.ScreenUtils;

import kotlin.jvm.internal.Intrinsics;

public final class StickerFrameView extends View {
    public static final Companion companion = new Companion();
    /**
     * Fixed at construction and applied to every corner each time updateCorners runs.
     */
    private final float scale;
    /**
     * The corners are top-left, top-right, bottom-left and bottom-right in that order, and stay at
     * Vec2.ZERO until a target is set.
     */
    private Vec2 corner1;
    private Vec2 corner2;
    private Vec2 corner3;
    private Vec2 corner4;
    /**
     * Shared by the circles, the outline and both icons; onDraw sets FILL or STROKE before each
     * use.
     */
    private final Paint paint;
    /**
     * 8dp in pixels, used both as the circle radius and as half the side of each icon's square.
     */
    private final float handleRadius;
    /**
     * Reused on every draw and reset before it is rebuilt, so no allocation happens in onDraw.
     */
    private Path outlinePath;
    private RectF handleRect;
    private int color;
    private Bitmap closeBitmap;
    private Bitmap resizeBitmap;
    /**
     * While null, onDraw draws nothing.
     */
    private Quad target;

    public static final class Companion {
        private Companion() {
        }
    }

    public StickerFrameView( Context context,  AttributeSet attrs,  float scale) {
        super(context, attrs);

        this.scale = scale;
        corner1 = Vec2.ZERO;
        corner2 = Vec2.ZERO;
        corner3 = Vec2.ZERO;
        corner4 = Vec2.ZERO;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        handleRadius = ScreenUtils.dpToPx(context, 8.0F);
        outlinePath = new Path();
        handleRect = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
        // As an ARGB int, -1 is 0xFFFFFFFF, which is opaque white.
        color = -1;
        // Must run after paint and color are assigned, because initPaint reads both.
        initPaint();
        loadBitmaps();
    }

    private void initPaint() {
        // The 1dp stroke width only affects the outline; filtering smooths the icons when they are
        // scaled into handleRect.
        paint.setStrokeWidth(ScreenUtils.dpToPx(getContext(), 1.0F));
        paint.setColor(color);
        paint.setFilterBitmap(true);
    }

    private void loadBitmaps() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // ARGB_8888 keeps the icons' alpha channel.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        Bitmap closeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cutout_sticker_icon_close, options);
        // Throws IllegalStateException if decoding returned null, so a missing icon fails while
        // the view is built rather than in onDraw.
        Intrinsics.checkExpressionValueIsNotNull(closeBitmap, "BitmapFactory.decodeReso…ose,\n            options)");
        this.closeBitmap = closeBitmap;

        Bitmap resizeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cutout_sticker_icon_scale, options);
        Intrinsics.checkExpressionValueIsNotNull(resizeBitmap, "BitmapFactory.decodeReso…cker_icon_scale, options)");
        this.resizeBitmap = resizeBitmap;
    }

    /** Recomputes the frame corners from the target, scaled to this view, and redraws. */
    public final void updateCorners() {
        // A null target leaves the previous corners unchanged, but invalidate below still runs.
        Quad topLeftTarget = target;
        if (topLeftTarget != null) {
            // Each corner re-reads the target field and throws if it is null.
            if (topLeftTarget == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            corner1 = PointUtils.applyScale(topLeftTarget.getTopLeft(), scale);

            Quad topRightTarget = target;
            if (topRightTarget == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            corner2 = PointUtils.applyScale(topRightTarget.getTopRight(), scale);

            Quad bottomLeftTarget = target;
            if (bottomLeftTarget == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            corner3 = PointUtils.applyScale(bottomLeftTarget.getBottomLeft(), scale);

            Quad bottomRightTarget = target;
            if (bottomRightTarget == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            corner4 = PointUtils.applyScale(bottomRightTarget.getBottomRight(), scale);
        }
        // Runs even when target is null, so setTarget(null) triggers a redraw in which onDraw
        // skips everything.
        invalidate();
    }

    public final int getColor() {
        return color;
    }

    public final float getScale() {
        return scale;
    }

    public final Quad getTarget() {
        return target;
    }

    @Override
    protected void onDraw( Canvas canvas) {
        super.onDraw(canvas);
        if (target != null) {
            // Filled circles sit under the icons at corner1 and corner4 only.
            paint.setStyle(Paint.Style.FILL);
            if (canvas != null) {
                canvas.drawCircle(corner1.getX(), corner1.getY(), handleRadius, paint);

            }
            if (canvas != null) {
                canvas.drawCircle(corner4.getX(), corner4.getY(), handleRadius, paint);
            }
            outlinePath.reset();
            // The order 1→2→4→3 goes top-left, top-right, bottom-right, bottom-left, so the path
            // traces the perimeter; 1→2→3→4 would cross the diagonal.
            outlinePath.moveTo(corner1.getX(), corner1.getY());
            outlinePath.lineTo(corner2.getX(), corner2.getY());
            outlinePath.lineTo(corner4.getX(), corner4.getY());
            outlinePath.lineTo(corner3.getX(), corner3.getY());
            outlinePath.close();
            // Stroke style uses the 1dp width set in initPaint.
            paint.setStyle(Paint.Style.STROKE);

            if (canvas != null) {
                canvas.drawPath(outlinePath, paint);
            }
            // Close handle on the first corner
            handleRect.left = corner1.getX() - handleRadius;
            handleRect.top = corner1.getY() - handleRadius;
            handleRect.right = corner1.getX() + handleRadius;
            handleRect.bottom = corner1.getY() + handleRadius;
            // The square is centred on corner1 with a side of twice handleRadius, e.g. corner
            // (100, 50) with radius 24 gives (76, 26)-(124, 74).
            if (canvas != null) {
                Bitmap drawBitmap = closeBitmap;
                if (drawBitmap == null) {
                    // Both bitmaps are assigned in loadBitmaps during construction, so this throw
                    // only fires if they were never set.
                    Intrinsics.throwUninitializedPropertyAccessException("mCloseBitmap");
                    throw null;
                }
                // A null source rect scales the whole bitmap into handleRect.
                canvas.drawBitmap(drawBitmap, null, handleRect, paint);
            }
            // Resize handle on the opposite corner
            handleRect.left = corner4.getX() - handleRadius;
            handleRect.top = corner4.getY() - handleRadius;
            handleRect.right = corner4.getX() + handleRadius;
            handleRect.bottom = corner4.getY() + handleRadius;

            if (canvas != null) {
                Bitmap drawBitmap = resizeBitmap;
                if (drawBitmap == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mResizeBitmap");
                    throw null;
                }
                canvas.drawBitmap(drawBitmap, null, handleRect, paint);
            }
        }
    }

    public final void setColor(int color) {
        // Updates the paint at once but does not invalidate, so the new color appears on the next
        // redraw.
        this.color = color;
        paint.setColor(this.color);
    }

    public final void setTarget( Quad s) {
        // Passing null clears the frame at the next draw.
        target = s;
        updateCorners();
    }
}
