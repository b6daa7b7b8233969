package com.fennomex.camera.lite.edit.warp;

import android.graphics.Bitmap;

/**
 * Once the preview is laid out: hands the photo to the entry list and the preview, frames the
 * default circle and renders.
 */
class UiDelayCallback implements Runnable {
    final WarpEditView host;
    final Bitmap bitmap;

    UiDelayCallback(WarpEditView host, Bitmap bitmap) {
        this.host = host;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        host.adapter.setBitmap(bitmap);
        if (host.rvShowPhoto.getAdapter() == null) {
            host.rvShowPhoto.setAdapter(host.adapter);
        } else {
            host.adapter.notifyDataSetChanged();
        }
        host.glView.getRenderer().setBitmap(bitmap);
        host.circleView.resetControl();
        host.glView.requestRender();
    }
}
