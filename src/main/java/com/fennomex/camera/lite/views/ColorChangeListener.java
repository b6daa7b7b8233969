package com.fennomex.camera.lite.views;

import com.fennomex.camera.lite.widget.ColorPickerBar;

/**
 * A picked colour goes to the text (state 1, kept in shadowColor) or, in word-shadow state 2, to
 * the shadow (kept in defaultColor), which it also switches on.
 */
class ColorChangeListener implements ColorPickerBar.OnColorChangedListener {
    final TextStickerView view;

    ColorChangeListener(TextStickerView view) {
        this.view = view;
    }

    @Override
    public void onColorChanged(int rgb) {
        if (view.shadowState == 2) {
            view.defaultColor = rgb;
            if (view.shandowButton.isChecked()) {
                if (view.stickerFunction != null) {
                    view.stickerFunction.setShadow(true, rgb);
                }
            } else {
                view.shandowButton.setChecked(true);
            }
        } else {
            view.shadowColor = rgb;
            if (view.stickerFunction != null) {
                view.stickerFunction.setTextColor(rgb);
            }
        }
        if (view.stickerView != null) {
            view.stickerView.invalidate();
        }
    }
}
