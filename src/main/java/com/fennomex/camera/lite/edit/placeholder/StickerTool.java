/*
 * Registers a sticker entry in the edit tool set with its own type, icon and title but no working
 * panel. Every lifecycle method is empty, nothing is inflated and no result is ever committed.
 */
package com.fennomex.camera.lite.edit.placeholder;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.edit.base.BaseEditPanel;

public class StickerTool extends BaseEditPanel {

    @Override
    public int getType() {
        return 22;
    }

    @Override
    public int getIconRes() {
        return R.drawable.edit_sticker_icon;
    }

    @Override
    public int getTitleRes() {
        return R.string.sticker;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public void inflateInto(ViewGroup parent) {
    }

    @Override
    public void onApply(int type, Bitmap bitmap) {
    }

    @Override
    public View getRootView() {
        // Returns null because this panel never inflates a view.
        return null;
    }

    @Override
    public void bindListeners() {
    }

    @Override
    public void onHidden() {
    }

    @Override
    public void commitResult() {
    }
}
