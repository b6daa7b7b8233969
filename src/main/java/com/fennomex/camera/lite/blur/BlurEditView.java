/*
 * Hosts the mask view over the photo and turns the user's mask placement into blur jobs that run
 * in the background. setBitmap installs the source image and resets the item to circle step 1.
 * setBlurItem takes items from the control panel: step 1 restores the unblurred source and shows
 * the mask again, and other steps post at most one delayed apply while one is pending. When a
 * touch ends on an enabled mask, applyMaskToItem converts the mask geometry from view to bitmap
 * coordinates and starts BlurCropCallable, with BlurApplyContinuation on the UI thread.
 * applyBlurResult then swaps in the blurred bitmap and hides the mask.
 */
package com.fennomex.camera.lite.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import bolts.Task;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.edit.main.EditAnalytics;

import java.util.Date;

public class BlurEditView extends FrameLayout implements BlurMaskView.OnMoveListener {
    @BindView(R.id.blur_show_mask)
    BlurMaskView mBlurMaskView;

    /**
     * setBlurItem replaces this object with the panel's item; applyMaskToItem then writes the mask
     * geometry into it.
     */
    BlurItem blurItem;
    /**
     * The latest blur result stays owned here until getBlurBitmap hands it off.
     */
    private Bitmap blurBitmap = null;
    private Listener listener;
    /**
     * Holds the time of the last step-1 change in milliseconds, or 0; applyBlurResult drops
     * results that arrive within 600 ms of it.
     */
    private long lastApplyTime = 0;
    Bitmap sourceBitmap = null;
    /**
     * While this is set, further non-step-1 items do not post another ApplyPendingRunnable.
     */
    boolean pendingApply = false;

    public BlurEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    // shape 3 is the circle mask, 4 the line mask
    private void syncMaskWithItem() {
        if (blurItem != null) {
            if (blurItem.getShape() == 3) {
                mBlurMaskView.setIsCircle(true);
            } else if (blurItem.getShape() == 4) {
                mBlurMaskView.setIsCircle(false);
            }
            // Any shape enables the mask; a shape other than 3 or 4 keeps the previous circle or
            // line mode.
            mBlurMaskView.setIsEnable(true);
        }
    }

    public Bitmap getBlurBitmap() {
        // Ownership passes to the caller: the field is cleared so a later result or releaseBitmaps
        // won't recycle the returned bitmap, and a second call returns null.
        Bitmap bitmap = this.blurBitmap;
        this.blurBitmap = null;

        if (blurItem.getShape() == 3) {
            EditAnalytics.getInstance().recordBlurType("cycle");
        } else if (blurItem.getShape() == 4) {
            EditAnalytics.getInstance().recordBlurType("line");
        }
        return bitmap;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void setBitmap(Bitmap bitmap) {
        // A null bitmap is ignored and leaves all state unchanged.
        if (bitmap == null) {
            return;
        }
        sourceBitmap = bitmap;
        mBlurMaskView.setImageBitmap(sourceBitmap);

        // The current item is changed in place, so an item shared with the control panel also
        // becomes circle step 1.
        blurItem.setStep(1);
        blurItem.setShape(3);
        mBlurMaskView.resetCenter();
        lastApplyTime = 0;
        syncMaskWithItem();

        // The ratio is height over width; for example, a bitmap 3000 wide and 4000 high gives
        // 1.333. setAspectRatio also marks the mask for a full reset on the next draw.
        float ratio = (float) sourceBitmap.getHeight() / sourceBitmap.getWidth();
        mBlurMaskView.setAspectRatio(ratio);
        invalidate();
    }

    public void setBlurItem(BlurItem blurItem) {
        this.blurItem = blurItem;

        if (this.blurItem.getStep() == 1) {

            if (blurBitmap != null) {
                blurBitmap.recycle();
                blurBitmap = null;
            }
            mBlurMaskView.setImageBitmap(sourceBitmap);
            mBlurMaskView.resetCenter();
            syncMaskWithItem();
            mBlurMaskView.invalidate();
            lastApplyTime = new Date().getTime();
            postDelayed(new ShowMaskRunnable(this), 600);

        } else if (!pendingApply) {
            pendingApply = true;
            postDelayed(new ApplyPendingRunnable(this), 600);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    final void applyMaskToItem() {
        // Scales view pixels to bitmap pixels by the fitted image scale. Example: radius 200 in a
        // 1080-wide image area over a 3240-wide bitmap gives 600. The cast truncates.
        float scale = Math.min((float) mBlurMaskView.getWidth() / sourceBitmap.getWidth(), (float) mBlurMaskView.getHeight() / sourceBitmap.getHeight());
        float offsetX = (mBlurMaskView.getWidth() - sourceBitmap.getWidth() * scale) / 2f;
        float offsetY = (mBlurMaskView.getHeight() - sourceBitmap.getHeight() * scale) / 2f;
        this.blurItem.setRadius((int) (mBlurMaskView.getRadius() / scale));
        this.blurItem.setLineHeight((int) (mBlurMaskView.getLineHeight() / scale));
        this.blurItem.setAngle(mBlurMaskView.getAngle());

        // The center is shifted by the image inset on each axis, then scaled.
        int x = (int) ((mBlurMaskView.getCenterX() - offsetX) / scale);
        int y = (int) ((mBlurMaskView.getCenterY() - offsetY) / scale);
        // The callable runs off the UI thread, and Task.UI_THREAD_EXECUTOR runs the continuation
        // on the main thread.
        Task.callInBackground(new BlurCropCallable(this, blurItem, x, y)).onSuccess(new BlurApplyContinuation(this), Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onTouchDown(float x, float y) {
        // The unblurred source comes back under the mask while the user repositions it; the stored
        // blur result is kept.
        mBlurMaskView.setImageBitmap(sourceBitmap);
        syncMaskWithItem();
        mBlurMaskView.invalidate();
    }

    private void initView(Context context) {

        inflate(getContext(), R.layout.snippet_blur_view, this);
        ButterKnife.bind(this);
        // The defaults (circle, step 1, level 50) match the state BlurControlView's setData
        // selects.
        blurItem = new BlurItem();
        blurItem.setStep(1);
        blurItem.setShape(3);
        blurItem.setLevel(50);
        // The mask stays hidden until an item, a touch or a reset enables it.
        mBlurMaskView.setIsEnable(false);
        mBlurMaskView.setMoveListner(this);
    }

    public void releaseBitmaps() {
        mBlurMaskView.recycleBitmaps();

        if (blurBitmap != null) {
            blurBitmap.recycle();
            blurBitmap = null;
        }
    }

    @Override
    public void onScale(float scale, float centerX, float centerY) {
        // The pinch scale multiplies the active dimension. For example, radius 300 at scale 1.25
        // asks for 375, and setRadius then clamps it to its limits.
        if (blurItem.getShape() == 3) {
            int radius = (int) (mBlurMaskView.getRadius() * scale);
            mBlurMaskView.setRadius(radius);
        } else {
            int height = (int) (mBlurMaskView.getLineHeight() * scale);
            mBlurMaskView.setLineHeight(height);
        }
    }

    void applyBlurResult(Bitmap bitmap) {
        // For example, if a shape click at time T set lastApplyTime to T, a result at T+400 is
        // dropped and leaves the mask showing, while a result at T+700 is shown. A value of 0
        // always passes.
        if (new Date().getTime() - lastApplyTime > 600) {
            if (bitmap != null) {
                // The previous result is recycled before it is replaced. A null result skips the
                // swap but still clears the timestamp and hides the mask.
                if (blurBitmap != null) {
                    blurBitmap.recycle();
                }

                blurBitmap = bitmap;
                mBlurMaskView.setImageBitmap(blurBitmap);

                if (listener != null) {
                    listener.onBlurApplied();
                }
            }

            lastApplyTime = 0;
            mBlurMaskView.setIsEnable(false);
        }
    }

    @Override
    public void onTouchUp(float x, float y) {
        if (blurItem != null) {
            // A job starts only when the mask is enabled; onTouchDown enables it through
            // syncMaskWithItem whenever the touch starts inside the image area.
            if (mBlurMaskView.isMaskEnabled()) {
                applyMaskToItem();
            }
        }
    }

    @Override
    public void onMaskReset() {
        syncMaskWithItem();
        // The mask geometry was just reset during a draw, so the mask mode is synced at once and
        // EnableMaskRunnable is posted to run 600 ms later.
        postDelayed(new EnableMaskRunnable(this), 600);
    }

    @Override
    public void onDrag(float x, float y, float dx, float dy) {
    }

    /**
     * Called after each accepted blur result is shown.
     */
    public interface Listener {
        void onBlurApplied();
    }

}
