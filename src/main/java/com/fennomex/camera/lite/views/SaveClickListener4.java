package com.fennomex.camera.lite.views;

import android.view.View;

/**
 * OK hides the keyboard and reports the watermark text as saved.
 */
class SaveClickListener4 implements View.OnClickListener {
    final EditWaterMarkStyleView view;

    SaveClickListener4(EditWaterMarkStyleView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.hideKeyboard(view.watermarkEditText);
        if (view.saveListener != null) {
            view.saveListener.onSave();
        }
    }
}
