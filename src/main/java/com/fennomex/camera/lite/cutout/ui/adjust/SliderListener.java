package com.fennomex.camera.lite.cutout.ui.adjust;

import com.fennomex.camera.lite.views.SeekBarView;

/**
 * Applies the adjust bar's value; the bar's type is the adjust index (0 brightness, 1 contrast).
 */
class SliderListener implements SeekBarView.Listener {
    private final AdjustItemView view;

    SliderListener(AdjustItemView view) {
        this.view = view;
    }

    @Override
    public void onValueChanged(int type, float value) {
        if (view.editor != null) {
            view.editor.setAdjustValue(type, value);
        }
    }
}
