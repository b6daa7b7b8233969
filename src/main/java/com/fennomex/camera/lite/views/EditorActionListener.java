package com.fennomex.camera.lite.views;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The keyboard's done key saves the watermark text like the OK button.
 */
class EditorActionListener implements TextView.OnEditorActionListener {
    final EditWaterMarkStyleView view;

    EditorActionListener(EditWaterMarkStyleView view) {
        this.view = view;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        view.llOk.performClick();
        return true;
    }
}
