/*
 * Mirrors the strength from the warp control into the percentage label, which stays visible only
 * while the finger is down and is hidden on release.
 */
package com.fennomex.camera.lite.edit.warp;

import android.view.View;

/**
 * Shows the strength percentage while the finger changes it.
 */
class GlobalLayoutListener implements WarpControlView.CallProgress {
    final WarpEditView host;

    GlobalLayoutListener(WarpEditView host) {
        this.host = host;
    }

    @Override
    public void onProgress(int progress, boolean tracking) {
        host.showSeekProgress.setProgress(progress);
        host.showSeekProgress.setVisibility(tracking ? View.VISIBLE : View.GONE);
    }
}
