/*
 * One object is both the click handler and the reward-ad callback. A click logs the request and
 * asks AdController for the scene's reward video, with this object as the listener. The ad library
 * then calls onLoaded, onDisplayed, onRewarded, onDismissed or onFailed. A reward goes through
 * CreditManager.consumeCoins with the REWARD_VIDEO scene. A failed load and a dismissal both end
 * at the optional close listener.
 */
package com.fennomex.camera.lite.credit;

import android.app.Activity;
import android.view.View;

import com.fennomex.camera.lite.ad.AdController;

import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.reward.RewardListener;
import org.galvalor.stark.core.reward.StaticRewardAd;

/**
 * Action button of the ad-guide dialog: loads the reward video of the scene and shows it; a
 * finished video earns the reward-video coins, and its close (or a failed load) is reported.
 */
final class GlobalLayoutListener implements View.OnClickListener, RewardListener {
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
        // The scene's enum name is passed as the ad's name string and is also the analytics label.
        AdController.getInstance(activity).loadRewardVideo(activity, scene.name(), this);
    }

    @Override
    public void onLoaded(StaticRewardAd<?> ad) {
        // A video that loads after the activity has started finishing is never shown.
        if (!activity.isFinishing()) {
            ad.show();
        }
    }

    @Override
    public void onFailed(AdError2 error) {
        // A failed load is routed to onDismissed, so the close listener hears of it the same way
        // as a closed video.
        onDismissed();
    }

    @Override
    public void onDisplayed() {
        FontListAdapter.instance.getAnalytics().logShow("reward_video", fromSource);
    }

    @Override
    public void onClicked() {
    }

    @Override
    public void onDismissed() {
        // The close listener is null when this is built from the not-enough-coins dialog. The
        // callback is also skipped once the activity is finishing.
        if (closeListener != null && !activity.isFinishing()) {
            closeListener.onAdClosed();
        }
    }

    @Override
    public void onRewarded() {
        CreditManager.consumeCoins(activity, CreditManager.ConsumeScene.REWARD_VIDEO, null, fromSource, "reward_video");
    }
}
