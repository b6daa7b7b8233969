/*
 * Provides the mirror editing panel, made of a preview view that draws the image in a chosen
 * mirror style and a scrollable control that lists the styles. inflateInto must run before
 * onApply, bindListeners or commitResult, because those methods use the views it looks up. onApply
 * gives the panel's bitmap to both views and registers this panel as the control's selection
 * callback, so each choice reaches onMirrorSelected and restyles the preview. commitResult renders
 * the preview at the screen width and hands the new bitmap to the edit listener.
 */
package com.fennomex.camera.lite.edit.mirror;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.edit.base.BaseEditPanel;
import com.fennomex.camera.lite.edit.main.EditAnalytics;
import com.fennomex.camera.lite.mirror.MirrorEditView;
import com.fennomex.camera.lite.mirror.MirrorItem;
import com.fennomex.camera.lite.mirror.MirrorScrollView;

public class MirrorTool extends BaseEditPanel implements MirrorScrollView.MirrorSelectListener {

    View mirrorView;
    MirrorEditView mirrorPreview;
    MirrorScrollView mirrorControl;

    @Override
    public int getType() {
        return 5;
    }

    @Override
    public int getIconRes() {
        return R.drawable.edit_icon_mirrors;
    }

    @Override
    public int getTitleRes() {
        return R.string.mirror;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public void inflateInto(ViewGroup parent) {
        // The layout is inflated and attached only once. Later calls reuse the same views, so
        // showing the panel again does not stack copies in the parent.
        if (mirrorView == null) {
            mirrorView = LayoutInflater.from(context).inflate(R.layout.edit_mirror, parent, false);
            parent.addView(mirrorView);
            mirrorControl = mirrorView.findViewById(R.id.mirror_control);
            mirrorPreview = mirrorView.findViewById(R.id.mirror_preview);
            mirrorPreview.setSupportMove(true);
        }
    }

    @Override
    public void onApply(int type, Bitmap bitmap) {
        mirrorPreview.setBitmap(this.bitmap);
        mirrorControl.setData(this.bitmap, this);
    }

    @Override
    public View getRootView() {
        return mirrorView;
    }

    @Override
    public void bindListeners() {
        mirrorControl.setEditViewLevel2Listener(levelTwoListener);
    }

    @Override
    public void onHidden() {

    }

    @Override
    public void commitResult() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // The mirrored bitmap is sized from the display width in pixels. It replaces the panel's
        // bitmap field before it is reported.
        bitmap = mirrorPreview.createMirrorBitmap(screenWidth);
        editListener.applyResult(getType(), bitmap);
        EditAnalytics.getInstance().trackTool("mirror");
    }

    @Override
    public void onMirrorSelected(MirrorItem item) {
        mirrorPreview.setMirrorStyle(item);
    }
}
