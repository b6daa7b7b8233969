/*
 * Adjusts a cutout layer's opacity through a panel with a seek bar and close and save buttons.
 * initViews wires the buttons, labels the panel with the layer's name resource and seeds the seek
 * bar from the presenter's current opacity, so the presenter should be set before initViews runs.
 * Either setCutoutInfo or initViews can come first, because each one updates the name label when
 * the other side is already present. Close runs an exit animation and then asks the presenter to
 * close, while save hands off to the presenter at once.
 */
package com.fennomex.camera.lite.cutout.ui.opacity;

import android.view.View;
import android.widget.TextView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.cutout.animation.AnimationHelper;
import com.fennomex.camera.lite.cutout.layer.CutOutLayer;
import com.fennomex.camera.lite.cutout.presenter.OpacityPresenter;
import com.fennomex.camera.lite.cutout.ui.base.BaseOperationItemView;
import com.fennomex.camera.lite.views.SeekBarView;

public class OpacityPanel extends BaseOperationItemView<OpacityPresenter> implements View.OnClickListener {

    private final boolean hidden = false;
    public final String tag = "";
    OpacityPresenter presenter;
    private View closeButton;
    private View saveButton;
    private SeekBarView seekBar;
    private TextView nameView;

    /**
     * Built once per panel and given the panel itself; it is only attached to the seek bar in
     * initViews.
     */
    private SeekBarView.Listener alphaListener = new OpacityAlphaListener(this);

    /**
     * Does nothing while no presenter is set, so the seek bar keeps whatever values its layout
     * gave it; initViews is its only caller here.
     */
    private void updateSeekBar() {
        if (presenter != null) {
            seekBar.setDisplayType(2);
            // range 255..0, starting at the presenter's current opacity
            seekBar.setValues(255f, 0f, presenter.getOpacity(), 0f, -1, "");
        }
    }

    @Override
    public void initViews() {
        closeButton = rootView.findViewById(R.id.close_button);
        saveButton = rootView.findViewById(R.id.save_button);
        nameView = rootView.findViewById(R.id.tv_name_view);
        saveButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        seekBar = rootView.findViewById(R.id.alpha_seek_bar);
        seekBar.setListener(alphaListener);
        // cutoutInfo can still be null if setCutoutInfo has not run yet; it then sets the label
        // itself.
        if (cutoutInfo != null) {
            nameView.setText(cutoutInfo.nameRes);
        }
        updateSeekBar();
    }

    @Override
    public void onDismiss() {
        AnimationHelper.showView(rootView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_button:
                // The presenter is checked when the animation callback runs, not at click time.
                AnimationHelper.playAnimation(rootView, () -> {
                    if (presenter != null) {
                        presenter.close();
                    }
                });
                break;
            case R.id.save_button:
                if (presenter != null) {
                    presenter.save();
                }
                break;
        }
    }

    @Override
    public OpacityPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(OpacityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_operation_ui_opacity_layout;
    }

    @Override
    public void setCutoutInfo(CutOutLayer info) {
        cutoutInfo = info;
        // nameView is null until initViews, which then applies the name itself.
        if (cutoutInfo != null && nameView != null) {
            nameView.setText(cutoutInfo.nameRes);
        }
    }

    @Override
    public void clearViews() {

    }
}
