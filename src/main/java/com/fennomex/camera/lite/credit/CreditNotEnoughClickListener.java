/*
 * Logs the tap on the not-enough-coins dialog under the caller's source. It then passes the same
 * view to a GlobalLayoutListener made for the same activity, scene and source, and that listener
 * requests the reward video.
 */
package com.fennomex.camera.lite.credit;

import android.app.Activity;
import android.view.View;

/** Action button of the not-enough-coins dialog: asks for the reward video of the scene. */
final class CreditNotEnoughClickListener implements View.OnClickListener {
    private final Activity activity;
    private final CreditAdScene scene;
    private final String fromSource;

    CreditNotEnoughClickListener(Activity activity, CreditAdScene scene, String fromSource) {
        this.activity = activity;
        this.scene = scene;
        this.fromSource = fromSource;
    }

    @Override
    public void onClick(View v) {
        FontListAdapter.instance.getAnalytics().logClick("credit_not_enough_dialog", fromSource);
        // The close listener is null here, so nothing is called back when the video closes or
        // fails to load.
        new GlobalLayoutListener(activity, scene, fromSource, null).onClick(v);
    }
}
