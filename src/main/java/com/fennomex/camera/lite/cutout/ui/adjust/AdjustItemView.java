/*
 * Shows a panel for adjusting a cutout layer. initView wires the close and save buttons and the
 * seek bar. updateSlider then picks a value range from the layer's type, tells the editor which
 * adjust is selected and loads that range into the seek bar. The editor must be set through
 * setEditor before initView runs, or the slider is left unconfigured. The layer's nameRes labels
 * the panel.
 */
package com.fennomex.camera.lite.cutout.ui.adjust;

import android.view.View;
import android.widget.TextView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.cutout.animation.AnimationHelper;
import com.fennomex.camera.lite.cutout.layer.CutOutLayer;
import com.fennomex.camera.lite.cutout.editor.CutoutEditor;
import com.fennomex.camera.lite.cutout.ui.base.BaseOperationItemView;
import com.fennomex.camera.lite.model.AdjustParams;
import com.fennomex.camera.lite.views.SeekBarView;

public class AdjustItemView extends BaseOperationItemView<CutoutEditor> implements View.OnClickListener {
    private final boolean enabled = false;
    public final String tag = "";
    private SeekBarView seekBar;
    private TextView nameView;
    private View closeButton;
    private View saveButton;
    CutoutEditor editor;
    /**
     * Created when the view instance is constructed, so it already exists when initView hands it
     * to the seek bar.
     */
    private SeekBarView.Listener listener = new SliderListener(this);
    /**
     * Values loaded into the seek bar for the two adjust types; each starts at its type's default,
     * 128 and 1.
     */
    private float sliderValueA = 128.0f;
    private float sliderValueB = 1.0f;

    @Override
    public int getLayoutId() {
        return R.layout.item_operation_ui_adjust_layout;
    }

    @Override
    public void initView() {
        closeButton = rootView.findViewById(R.id.close_button);
        saveButton = rootView.findViewById(R.id.save_button);
        nameView = rootView.findViewById(R.id.tv_name_view);
        saveButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        seekBar = rootView.findViewById(R.id.adjust_seek_bar);
        seekBar.setListener(listener);
        if (layer != null) {
            nameView.setText(layer.nameRes);
        }
        updateSlider();
    }

    // Sets the seek bar range for the adjust type of the current layer.
    private void updateSlider() {
        if (editor == null) {
            return;
        }

        AdjustParams adjustParams = new AdjustParams();
        int index;
        // Type 307 gives the range 0 to 255 with default 128, and type 308 gives 0 to 2 with
        // default 1; any other type returns before the editor or seek bar is touched.
        switch (layer.type) {
            case 307:
                index = 0;
                adjustParams.setMin(0.0f);
                adjustParams.setMax(255.0f);
                adjustParams.setDefaultValue(128.0f);
                adjustParams.setValue(sliderValueA);
                break;
            case 308:
                index = 1;

                adjustParams.setMin(0.0f);
                adjustParams.setMax(2.0f);
                adjustParams.setDefaultValue(1.0f);
                adjustParams.setValue(sliderValueB);
                break;
            default:
                return;
        }

        // The editor is told the selected index (0 or 1) and type before its adjust target is read
        // into the params.
        editor.selectAdjust(index, layer.type);
        adjustParams.setIndex(index);
        adjustParams.setTarget(editor.getAdjustTarget());
        adjustParams.setTitle(rootView.getContext().getResources().getString(layer.nameRes));

        seekBar.setValues(adjustParams.getMax(),
                adjustParams.getMin(),
                adjustParams.getValue(),
                adjustParams.getDefaultValue(),
                adjustParams.getIndex(),
                adjustParams.getTitle());
    }

    @Override
    public void show() {
        AnimationHelper.showView(rootView);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_button:
                // Close calls editor.close inside the callback passed to playAnimation, while save
                // calls the editor directly with no animation.
                AnimationHelper.playAnimation(rootView, () -> {
                    if (editor != null) {
                        editor.close();
                    }
                });
                break;
            case R.id.save_button:
                if (editor != null) {
                    editor.save();
                }
                break;
        }
    }


    @Override
    public CutoutEditor getEditor() {
        return editor;
    }

    @Override
    public void setEditor(CutoutEditor editor) {
        this.editor = editor;
    }

    @Override
    public void setLayer(CutOutLayer c) {
        this.layer = c;
        // The label is set only once initView has found nameView; an earlier call just stores the
        // layer, and initView applies the label later.
        if (layer != null && nameView != null) {
            nameView.setText(layer.nameRes);
        }
    }

    @Override
    public void release() {

    }
}
