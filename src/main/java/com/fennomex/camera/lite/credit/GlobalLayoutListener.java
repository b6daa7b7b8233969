package com.fennomex.camera.lite.credit;

import android.app.Activity;
import android.view.View;

/** Action button of the ad-guide dialog: asks for the reward video of the scene, then reports it closed. */
final class GlobalLayoutListener implements View.OnClickListener {
    private final Activity activity;
    private final CreditAdScene scene;
    private final String fromSource;
    private final CreditManager.AdCloseListener closeListener;

    GlobalLayoutListener(Activity activity, CreditAdScene scene, String fromSource, CreditManager.AdCloseListener closeListener) {
        this.activity = activity;
        this.scene = scene;
        this.fromSource = fromSource;
        this.closeListener = closeListener;
    }

    @Override
    public void onClick(View v) {
        FontListAdapter.instance.getAnalytics().logEvent("reward_video_request", fromSource, scene.name());
        if (closeListener != null && !activity.isFinishing()) {
            closeListener.onAdClosed();
        }
    }
}
