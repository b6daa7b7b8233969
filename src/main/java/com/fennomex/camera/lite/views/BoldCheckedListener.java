package com.fennomex.camera.lite.views;

import android.widget.CompoundButton;

/**
 * The bold switch sets the current text sticker bold or regular.
 */
class BoldCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final TextStickerView view;

    BoldCheckedListener(TextStickerView view) {
        this.view = view;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (view.stickerFunction != null) {
            view.stickerFunction.setBold(checked);
            view.stickerView.invalidate();
        }
    }
}
