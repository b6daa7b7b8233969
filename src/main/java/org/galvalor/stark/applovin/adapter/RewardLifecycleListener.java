/*
 * Clears the shared current rewarded ad when an activity is destroyed; the other lifecycle steps
 * do nothing.
 */
package org.galvalor.stark.applovin.adapter;

import android.app.Activity;

import org.galvalor.stark.lifecycle.LifecycleListener;

/**
 * Drops the AppLovin rewarded video when its host activity goes away.
 */
class RewardLifecycleListener implements LifecycleListener {
    /**
     * The adapter is stored but none of these callbacks read it.
     */
    private final AppLovinRewardAd adapter;

    RewardLifecycleListener(AppLovinRewardAd adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
        // Any activity's destruction clears it; the argument is not compared with the activity
        // showing the video.
        RewardAdRegistry.currentAd = null;
    }
}
