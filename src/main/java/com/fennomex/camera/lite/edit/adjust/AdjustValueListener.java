/*
 * When the control view reports a chosen adjustment, loads its range, value, default, type and
 * title into the panel's seek bar.
 */
package com.fennomex.camera.lite.edit.adjust;

import com.fennomex.camera.lite.model.AdjustParams;
import com.fennomex.camera.lite.views.AdjustControlView;

/**
 * Shows the slider of the adjustment chosen in the control's tabs.
 */
class AdjustValueListener implements AdjustControlView.AdjustListener {
    final AdjustPanel panel;

    AdjustValueListener(AdjustPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onAdjust(AdjustParams params) {
        // setValues takes the maximum before the minimum.
        panel.seekBar.setValues(params.getMax(), params.getMin(), params.getValue(), params.getDefaultValue(),
                params.getType(), params.getTitle());
    }
}
