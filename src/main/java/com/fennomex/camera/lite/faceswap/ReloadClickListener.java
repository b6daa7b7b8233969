package com.fennomex.camera.lite.faceswap;

import com.fennomex.camera.lite.widget.ExceptionLayout;

/** "Reload" on the error page opens the editor again, which loads the templates again. */
class ReloadClickListener implements ExceptionLayout.ReloadOnclickListener {
    final FaceSwapEditActivity activity;

    ReloadClickListener(FaceSwapEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload() {
        activity.recreate();
    }
}
