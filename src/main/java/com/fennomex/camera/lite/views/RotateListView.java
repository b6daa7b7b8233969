/*
 * Implements the rotate panel's behaviour. Taps are filtered through ClickUtils.isClickAllowed;
 * rotate and reset taps go to the Listener, and save and close taps go to the
 * EditViewLevel2Listener. Seek bar changes arrive through onValueChanged and are forwarded as
 * angles. Save and close make both rotate buttons unclickable until enableRotateButtons is called.
 */
package com.fennomex.camera.lite.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.edit.base.EditViewLevel2Listener;
import com.fennomex.camera.lite.utils.ClickUtils;

/**
 * Rotate panel: left/right rotate buttons, an angle seek bar, reset, and save/close. Rotation
 * events go to the Listener set via setListener.
 */
public class RotateListView extends LinearLayout implements SeekBarView.Listener {

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onRotateLeft();

        void onRotateRight();

        void onReset();

        void onAngleChanged(float angle);
    }

    @BindView(R.id.rotate_left)
    RelativeLayout rotateLeftButton;

    @BindView(R.id.rotate_right)
    RelativeLayout rotateRightButton;

    @BindView(R.id.llControl)
    LinearLayout llControl;

    @BindView(R.id.edit_reset)
    ImageView edit_reset;

    @BindView(R.id.edit_individual_save)
    View saveButton;

    private Listener listener = null;

    public RotateListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @OnClick(R.id.rotate_left)
    void onClickRotateLeft() {
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        // There is no null check here, so setListener must be called before the buttons can be
        // tapped.
        listener.onRotateLeft();
    }

    @OnClick(R.id.rotate_right)
    void onClickRotateRight() {
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        listener.onRotateRight();
    }

    @BindView(R.id.angle_seekbar)
    SeekBarView angle_seekbar;

    /**
     * Reapplies the same arguments that init uses, returning the seek bar to its starting
     * configuration.
     */
    public void resetAngle() {
        angle_seekbar.setValues(45, -45, 0, 0, 9999, "");
    }

    @OnClick(R.id.edit_reset)
    void onClickRotatReset() {
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        // Unlike the rotate buttons, reset tolerates a missing Listener.
        if (listener != null) {
            listener.onReset();
        }
    }

    @OnClick(R.id.edit_individual_close)
    void onClickEditIndividual() {
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        // Both rotate buttons stop accepting clicks until enableRotateButtons runs.
        // editViewListener has no null check, so setEditViewLevel2Listener must come first; the
        // same holds for save.
        rotateLeftButton.setClickable(false);
        rotateRightButton.setClickable(false);
        editViewListener.onClose();
    }

    @OnClick(R.id.edit_individual_save)
    void onClickEditIndividualSave() {
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        rotateLeftButton.setClickable(false);
        rotateRightButton.setClickable(false);
        editViewListener.onSave();
    }

    private void init(Context context) {
        inflate(context, R.layout.snippet_rotate_list_view, this);
        ButterKnife.bind(this);
        angle_seekbar.setDisplayType(1);
        angle_seekbar.setListener(this);
        angle_seekbar.setValues(45, -45, 0, 0, 9999, "");
    }

    @Override
    public void onValueChanged(int id, float value) {
        if (listener != null) {
            listener.onAngleChanged(value);
        }
    }

    private EditViewLevel2Listener editViewListener;

    public void setEditViewLevel2Listener(EditViewLevel2Listener listener) {
        editViewListener = listener;
    }

    /**
     * In crop-only mode the rotate control row, angle seek bar and reset button are all GONE; save
     * and close are not touched here.
     */
    public void setOnlyCrop(boolean isCropOnly) {
        llControl.setVisibility(isCropOnly ? GONE : VISIBLE);
        angle_seekbar.setVisibility(isCropOnly ? GONE : VISIBLE);
        edit_reset.setVisibility(isCropOnly ? GONE : VISIBLE);
    }

    /**
     * INVISIBLE and any other non-VISIBLE value collapse the panel to GONE.
     */
    public void setViewVisibility(int visibility) {
        if (visibility == VISIBLE) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    public void enableRotateButtons() {
        rotateRightButton.setClickable(true);
        rotateLeftButton.setClickable(true);
    }
}
