/*
 * Passes the opacity bar's value to the panel's presenter, rounded to an int.
 */
package com.fennomex.camera.lite.cutout.ui.opacity;

import com.fennomex.camera.lite.views.SeekBarView;

/**
 * Applies the opacity bar's value (0..255) through the panel's presenter.
 */
class OpacityAlphaListener implements SeekBarView.Listener {
    private final OpacityPanel panel;

    OpacityAlphaListener(OpacityPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onValueChanged(int type, float value) {
        if (panel.presenter != null) {
            // Math.round turns 127.5 into 128; the bar type is ignored.
            panel.presenter.setOpacity(Math.round(value));
        }
    }
}
