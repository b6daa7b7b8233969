/*
 * Clears the shared MopubRewardHolder.currentAd when a host activity is destroyed; the create,
 * resume and pause callbacks do nothing.
 */
package org.galvalor.stark.mopub.adapter;

import android.app.Activity;

import org.galvalor.stark.lifecycle.LifecycleListener;

/**
 * Drops the MoPub rewarded video when its host activity goes away.
 */
class MopubRewardLifecycleListener implements LifecycleListener {
    private final MopubReward adapter;

    MopubRewardLifecycleListener(MopubReward adapter) {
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
        // This runs for whichever activity is destroyed and clears the holder regardless of which
        // ad it held.
        MopubRewardHolder.currentAd = null;
    }
}
