package com.fennomex.camera.lite.edit.warp;

import com.fennomex.camera.lite.makeup.internal.view.CompareButtonView;

/**
 * While the compare button is held, the preview shows the photo without the warp.
 */
class TextEditorWatcher implements CompareButtonView.CompareListener {
    final WarpEditView host;

    TextEditorWatcher(WarpEditView host) {
        this.host = host;
    }

    @Override
    public void onCompare(boolean pressed) {
        host.glView.setShowOriginal(pressed);
    }
}
