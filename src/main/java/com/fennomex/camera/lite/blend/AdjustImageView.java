/*
 * Runs a rotate-and-crop screen. It inflates a layout that holds a RotateListView control bar and
 * a RotateMaskView preview, registers itself as the bar's listener, and passes angle, quarter-turn
 * and reset events on to the mask. setBitmap must be called first to load the image and clear
 * rotation and angle. confirmCrop then asks the mask for the cropped bitmap and hands it to the
 * OperateListener, or reports cancel when cropping throws or runs out of memory.
 */
package com.fennomex.camera.lite.blend;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.edit.base.EditViewLevel2Listener;
import com.fennomex.camera.lite.edit.rotate.RotateMaskView;
import com.fennomex.camera.lite.views.RotateListView;

public class AdjustImageView extends FrameLayout implements RotateListView.Listener, EditViewLevel2Listener {
    @BindView(R.id.rotate_control)
    RotateListView rotateControl;
    @BindView(R.id.rotate_mask)
    RotateMaskView rotateMask;
    private Bitmap bitmap;
    private OperateListener listener;
    /**
     * Quarter-turn total passed to the mask, kept between -360 and 360 in steps of 90.
     */
    private int rotation = 0;

    public AdjustImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void notifyBitmapReady() {
        if (listener != null)
            listener.onComplete(bitmap);
    }

    public AdjustImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View inflate = inflate(getContext(), R.layout.layout_adjust_img_view, this);
        // ButterKnife.bind fills rotateControl and rotateMask, so it must run before the two
        // listener calls below.
        ButterKnife.bind(this, inflate);
        rotateControl.setListener(this);
        rotateControl.setEditViewLevel2Listener(this);
    }

    @Override
    public void onAngleChanged(final float v) {
        if (rotateMask != null) {
            rotateMask.setAngle(v);
            rotateMask.invalidate();
        }
    }

    @Override
    public void onRotateRight() {
        // The count wraps only after a full turn. Four right turns give 90, 180, 270 and 360; the
        // fifth resets to 0 and then yields 90.
        if (Math.abs(rotation) == 360) {
            rotation = 0;
        }
        rotation += 90;
        rotateMask.setRotate(rotation);
        rotateMask.invalidate();
    }

    @Override
    public void confirmCrop() {
        try {
            // The mask may return null, in which case nothing is stored or reported.
            Bitmap bitmap = rotateMask.getCroppedBitmap();
            if (bitmap != null) {
                this.bitmap = bitmap;
                notifyBitmapReady();
            }
        } catch (Exception | OutOfMemoryError error) {
            // On any exception or OutOfMemoryError the edit is abandoned through the listener's
            // cancel, so no partial bitmap is delivered.
            cancelEdit();
        } finally {
            System.gc();
        }
    }

    @Override
    public void onRotateLeft() {
        if (Math.abs(rotation) == 360) {
            rotation = 0;
        }
        // This mirrors onRotateRight. From 0, four left turns reach -360, and the next one resets
        // to 0 before subtracting, which gives -90.
        rotation -= 90;
        rotateMask.setRotate(rotation);
        rotateMask.invalidate();
    }

    @Override
    public void onReset() {
        // Clears the quarter-turn count and the control's angle along with the mask, so the next
        // turn starts again from 0.
        rotation = 0;
        rotateControl.resetAngle();
        rotateMask.reset();
        rotateMask.invalidate();
    }

    @Override
    public void cancelEdit() {
        if (listener != null)
            listener.cancel();
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // A new image always starts unrotated, with the rotate buttons re-enabled and the fine
        // angle cleared before the mask receives it.
        rotation = 0;
        rotateControl.enableRotateButtons();
        rotateControl.resetAngle();
        rotateMask.setImage(bitmap);
    }

    public void setOnlyCrop(boolean only) {
        rotateControl.setOnlyCrop(only);
    }

    public void setiOperateListener(OperateListener listener) {
        this.listener = listener;
    }
}
