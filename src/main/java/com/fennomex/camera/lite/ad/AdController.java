package com.fennomex.camera.lite.ad;

import android.content.Context;

import org.galvalor.stark.core.reward.RewardListener;
import org.galvalor.stark.openapi.RewardVideoAd;

/**
 * The app-wide holder of the rewarded-video ads used for credits; pages that showed one release
 * it when they close so its ads are loaded again for the next page.
 */
public class AdController {
    private static AdController instance;
    private RewardVideoAd rewardVideo;

    public static synchronized AdController getInstance(Context context) {
        if (instance == null) {
            instance = new AdController();
        }
        return instance;
    }

    /** Loads the rewarded video of the ad key (in place of the one held); the listener hears of it. */
    public void loadRewardVideo(Context context, String key, RewardListener listener) {
        destroyRewardVideo();
        rewardVideo = new RewardVideoAd(context, AdManager2.getInstance(context).getUnitId(key), listener);
        rewardVideo.load();
    }

    private void destroyRewardVideo() {
        if (rewardVideo != null) {
            rewardVideo.destroy();
            rewardVideo = null;
        }
    }

    public void release() {
        destroyRewardVideo();
        synchronized (AdController.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
