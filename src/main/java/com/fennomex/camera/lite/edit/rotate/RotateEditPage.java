/*
 * A rotate editing panel that inflates its layout once into a host container, passes quarter-turn
 * and free-angle events from the rotate control to the mask view, and on commit takes the mask's
 * cropped bitmap and hands it to the edit listener. The quarter-turn total is held in rotation,
 * which onApply and onReset set back to zero. inflateInto has to run before the other callbacks,
 * because rotateControl and rotateMask are only assigned there.
 */
package com.fennomex.camera.lite.edit.rotate;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.edit.main.EditAnalytics;
import com.fennomex.camera.lite.edit.base.BaseEditPanel;
import com.fennomex.camera.lite.views.RotateListView;

public class RotateEditPage extends BaseEditPanel implements RotateListView.Listener {

    /**
     * Cumulative quarter-turn rotation in degrees, moved by 90 per step and wrapped only once its
     * absolute value reaches 360, so it stays within -360..360.
     */
    private int rotation = 0;

    private RotateMaskView rotateMask;
    private RotateListView rotateControl;
    private View editView;

    @Override
    public void inflateInto(ViewGroup container) {
        // The null check makes repeat calls harmless: the layout is inflated, added and wired only
        // on the first call.
        if (editView == null) {
            editView = LayoutInflater.from(context).inflate(R.layout.edit_rotate, container, false);
            container.addView(editView);
            rotateControl = editView.findViewById(R.id.rotate_control);
            rotateMask = editView.findViewById(R.id.rotate_mask);
            rotateControl.setListener(this);
        }
    }


    /**
     * The inherited bitmap is replaced only when the mask returns a result; on an exception or
     * out-of-memory error a low-memory warning is shown and the previous bitmap stays, so
     * commitResult then applies that previous bitmap.
     */
    private void captureBitmap(int deg) {
        try {
            Bitmap b = rotateMask.getCroppedBitmap();
            if(b != null) {
                bitmap = b;
            }
        } catch (Exception | OutOfMemoryError e) {
            showLowMemoryWarning();
        } finally {
            System.gc();
        }
    }

    @Override
    public void onApply(int type, Bitmap bitmap) {
        //reset
        rotation = 0;
        // Control and mask go back to their starting state before the new image is loaded, so a
        // previous session's angle or aspect setting does not carry over.
        rotateControl.enableRotateButtons();
        rotateControl.resetAngle();
        rotateMask.setAscept(false);
        rotateMask.setImage(bitmap);
    }

    @Override
    public void onReset() {
        rotation = 0;
        rotateControl.resetAngle();
        rotateMask.reset();
        rotateMask.invalidate();
    }

    @Override
    public View getRootView() {
        return editView;
    }

    @Override
    public int getTitleRes() {
        return R.string.rotate;
    }

    @Override
    public int getIconRes() {
        return R.drawable.edit_icon_rotate;
    }

    @Override
    public int getEditType() {
        return 14;
    }

    @Override
    public boolean hasLevelTwo() {
        return false;
    }

    @Override
    public void bindListeners() {
        rotateControl.setEditViewLevel2Listener(levelTwoListener);
    }

    @Override
    public void onHidden() {
        rotateMask.recycleBitmaps();
    }

    @Override
    public void commitResult() {
        captureBitmap(rotation);
        // captureBitmap runs first so that bitmap holds the rotated crop before it is passed on.
        editListener.applyResult(getEditType(), bitmap);
        EditAnalytics.getInstance().logEditApplied("rotate");
    }

    @Override
    public void onRotateLeft() {
        // Wrap at a full turn before stepping: 270 goes to 360 on the next right turn, then 360
        // resets to 0 and becomes 90 on the turn after that.
        if (Math.abs(rotation) == 360) {
            rotation = 0;
        }
        rotation -= 90;
        rotateMask.setRotate(rotation);
        rotateMask.invalidate();
    }

    @Override
    public void onRotateRight() {
        // Mirrors onRotateLeft: -360 resets to 0 before adding 90.
        if (Math.abs(rotation) == 360) {
            rotation = 0;
        }
        rotation += 90;
        rotateMask.setRotate(rotation);
        rotateMask.invalidate();
    }

    @Override
    public void onAngleChanged(float angle) {
        if (rotateMask != null) {
            rotateMask.setAngle(angle);
            rotateMask.invalidate();
        }
    }

    @Override
    public Bundle saveState(Bundle data) {
        // Stored as a string under "rotation_s", so a rotation of -90 is saved as "-90".
        data.putString("rotation_s",String.valueOf(rotation));
        return data;
    }
}
