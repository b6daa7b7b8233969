package com.fennomex.camera.lite.views;

import android.widget.CompoundButton;

/**
 * The shadow switch turns the current sticker's text shadow on or off (in the shadow colour) and
 * shows the word-shadow hint the first time.
 */
class ShadowCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final TextStickerView view;

    ShadowCheckedListener(TextStickerView view) {
        this.view = view;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (view.stickerFunction != null) {
            view.stickerFunction.setShadow(checked, view.defaultColor);
            view.stickerView.invalidate();
        }
        if (checked && !view.isGuideShown()) {
            view.showGuide();
        }
    }
}
