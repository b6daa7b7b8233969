/*
 * A distort panel that wraps WarpEditView: it creates the view once, hands it each incoming bitmap
 * with the level-two listener, and on commit passes the rendered result to the edit listener.
 * Hiding the panel resets the view.
 */
package com.fennomex.camera.lite.edit.warp;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.edit.main.EditAnalytics;
import com.fennomex.camera.lite.edit.base.BaseEditPanel;

public class WarpEditPage extends BaseEditPanel {

    private WarpEditView editView;

    @Override
    public void inflateInto(ViewGroup container) {
        // The view is built and added only on the first call.
        if (editView == null) {
            editView = new WarpEditView(context);
            container.addView(editView);
        }
    }

    @Override
    public void onApply(int type, Bitmap bitmap) {
        editView.setBitmap(bitmap);
        editView.showGlView();
        // The listener is set on every apply so the view's close and save buttons reach
        // levelTwoListener.
        editView.setListener(levelTwoListener);
    }

    @Override
    public View getRootView() {
        return editView;
    }

    @Override
    public int getTitleRes() {
        return R.string.distort;
    }

    @Override
    public int getIconRes() {
        return R.drawable.edit_icon_warp;
    }

    @Override
    public int getEditType() {
        return 17;
    }

    @Override
    public boolean hasLevelTwo() {
        return false;
    }

    @Override
    public void bindListeners() {
    }

    @Override
    public void onHidden() {
        editView.reset();
    }

    @Override
    public void commitResult() {
        Bitmap bitmap = editView.getEditedBitmap();
        // A null result, when there is no usable source or no recognized filter, means nothing is
        // applied and no analytics event is logged.
        if (bitmap != null) {
            editListener.applyResult(getEditType(), bitmap);
            EditAnalytics.getInstance().logEditApplied("distortion");
        }
    }
}
