/*
 * Declares a panel with a title, an icon and edit id 21 but no interface. inflateInto adds no
 * view, getRootView returns null, and the lifecycle callbacks do nothing.
 */
package com.fennomex.camera.lite.edit.smartcrop;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.edit.base.BaseEditPanel;

public class SmartCropPanel extends BaseEditPanel {

    @Override
    public boolean isSkippable() {
        return false;
    }

    @Override
    public void inflateInto(final ViewGroup container) {

    }

    @Override
    public int getTitleRes() {
        return R.string.smart_crop;
    }

    @Override
    public int getIconRes() {
        return R.drawable.smart_crop;
    }

    @Override
    public View getRootView() {
        // No content view is ever created, so callers receive null here.
        return null;
    }

    @Override
    public int getEditId() {
        // Edit id 21 is the only identity this panel reports.
        return 21;
    }

    @Override
    public void onHidden() {
    }

    @Override
    public void commitResult() {
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void onApply(final int editId, final Bitmap bitmap) {

    }
}
