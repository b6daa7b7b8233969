/*
 * Provides the mosaic painting panel: a GraffitiView created in code, placed inside the preview
 * frame and driven by a list control that keeps a reference to it. inflateInto sets up the layout.
 * onApply builds the graffiti view on first use, then restarts it on every call with the hand pen
 * and hand-write shape over the panel's bitmap. onHidden pauses drawing, and commitResult reports
 * the graffiti view's result bitmap to the edit listener. onHidden and commitResult depend on
 * onApply having run, since graffitiView is null until then.
 */
package com.fennomex.camera.lite.edit.mosaic;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.edit.base.BaseEditPanel;
import com.fennomex.camera.lite.edit.main.EditAnalytics;
import com.fennomex.camera.lite.graffiti.GraffitiParams;
import com.fennomex.camera.lite.graffiti.GraffitiView;
import com.fennomex.camera.lite.views.PaintMosaicListView;

public class MosaicTool extends BaseEditPanel {

    View mosaicView;
    PaintMosaicListView mosaicControl;
    FrameLayout mosaicPreview;
    private GraffitiView graffitiView;
    private GraffitiParams graffitiParams;

    @Override
    public int getType() {
        return 8;
    }

    @Override
    public int getIconRes() {
        return R.drawable.edit_icon_mosaic;
    }

    @Override
    public int getTitleRes() {
        return R.string.edit_mosaic;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public void inflateInto(ViewGroup parent) {
        // The guard means the layout is added to the parent only once.
        if (mosaicView == null) {
            mosaicView = LayoutInflater.from(context).inflate(R.layout.edit_mosaic, parent, false);
            parent.addView(mosaicView);
            mosaicPreview = mosaicView.findViewById(R.id.mosaic_preview);
            mosaicControl = mosaicView.findViewById(R.id.mosaic_control);
        }
    }

    @Override
    public void onApply(int type, Bitmap bitmap) {
        // This call must come first, because graffitiView is still null on the first call and the
        // lines below use it. On that first call the control receives the bitmap twice: once
        // inside initGraffitiView and once on the next line.
        initGraffitiView();
        mosaicControl.loadBitmap(this.bitmap);
        mosaicControl.resetPaint();
        graffitiView.setPen(GraffitiView.Pen.HAND);
        graffitiView.setShape(GraffitiView.Shape.HAND_WRITE);
        // Pen and shape are set before init, and the image is set before startDrawing. Touch is
        // enabled only after drawing has started.
        graffitiView.init();
        graffitiView.setImageBitmap(this.bitmap);
        graffitiView.startDrawing();
        graffitiView.enableTouch();
    }

    /**
     * Params and view are created only once. The view fills the preview, and the control is
     * linked to it.
     */
    private void initGraffitiView() {
        if (graffitiParams == null) {
            graffitiParams = new GraffitiParams();
        }
        if (graffitiView == null) {
            graffitiView = new GraffitiView(context, new MosaicGraffitiListener(this));
            graffitiView.setIsDrawableOutside(graffitiParams.mIsDrawableOutside);
            mosaicPreview.addView(graffitiView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mosaicControl.setGraffitiView(graffitiView);
            mosaicControl.loadBitmap(this.bitmap);
        }
    }

    @Override
    public View getRootView() {
        return mosaicView;
    }

    @Override
    public void bindListeners() {
        mosaicControl.setEditViewLevel2Listener(levelTwoListener);
    }

    @Override
    public void onHidden() {
        graffitiView.pause();
    }

    @Override
    public void commitResult() {
        Bitmap b = graffitiView.getResultBitmap();
        editListener.applyResult(getType(), b);
        EditAnalytics.getInstance().trackTool("mosaic");
    }

}
