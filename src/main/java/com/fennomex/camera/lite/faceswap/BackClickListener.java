/*
 * Click handler that treats a tap on the back control the same as the system back key.
 */
package com.fennomex.camera.lite.faceswap;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final FaceSwapEditActivity activity;

    BackClickListener(FaceSwapEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
