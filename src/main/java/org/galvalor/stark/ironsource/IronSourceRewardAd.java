/*
 * Loads and shows ironSource demand-only rewarded videos. loadAd builds a static ad and starts its
 * load, and onStarkAdLoad passes the work to IronSourceRewardLoader on the UI thread. isAdLoaded
 * combines the loadFinished flag with ironSource's live availability check, and show plays the
 * video only when that holds.
 */
package org.galvalor.stark.ironsource;

import android.content.Context;

import com.ironsource.mediationsdk.IronSource;

import org.galvalor.stark.config.ConfigReader;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.reward.RewardListener;
import org.galvalor.stark.core.reward.RewardRequest;
import org.galvalor.stark.core.reward.StaticRewardAd;
import org.galvalor.stark.openapi.AdType;

import bolts.Task;

/**
 * ironSource demand-only rewarded videos; the placement id is the ironSource instance id.
 */
public class IronSourceRewardAd extends BaseCustomNetWork<RewardRequest, RewardListener> {
    /**
     * Holds only the latest ad; each loadAd replaces it without destroying the previous one.
     */
    private IronSourceStaticRewardAd rewardAd;

    @Override
    public void loadAd(Context context, RewardRequest request, RewardListener listener) {
        rewardAd = new IronSourceStaticRewardAd(context, request, listener);
        rewardAd.load();
    }

    @Override
    public void destroy() {
        // There is nothing to destroy before the first loadAd.
        if (rewardAd != null) {
            rewardAd.destroy();
        }
    }

    @Override
    public boolean isSupport() {
        try {
            // Any throwable from Class.forName, such as when the ironSource classes are missing,
            // means not supported.
            return Class.forName("com.ironsource.mediationsdk.IronSource") != null;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public String getSourceTag() {
        // The same tag is returned for the source and for parsing.
        return "isr";
    }

    @Override
    public String getSourceParseTag() {
        return "isr";
    }

    static class IronSourceStaticRewardAd extends StaticRewardAd<IronSourceStaticRewardAd> {
        String instanceId;
        /**
         * isAdLoaded stays false until this is true, even if ironSource already reports the video
         * available.
         */
        boolean loadFinished;
        boolean rewarded;

        IronSourceStaticRewardAd(Context context, RewardRequest request, RewardListener listener) {
            super(context, request, listener);
        }

        void initSdk() {
            Object appKey = ConfigReader.get(mContext, "ironsource_app_key");
            // A missing app key is passed to ironSource as an empty string.
            IronSource.initISDemandOnly(mContext, appKey == null ? "" : appKey.toString());
        }

        @Override
        public void onStarkAdLoad() {
            // Task.call with the UI thread executor runs the loader on the main thread.
            Task.call(new IronSourceRewardLoader(this), Task.UI_THREAD_EXECUTOR);
        }

        @Override
        public boolean isAdLoaded() {
            // All three must hold: the load has finished, an instance id exists, and ironSource
            // reports the video available right now.
            return loadFinished && instanceId != null && IronSource.isISDemandOnlyRewardedVideoAvailable(instanceId);
        }

        @Override
        public void show() {
            // show does nothing unless isAdLoaded holds.
            if (isAdLoaded()) {
                IronSource.showISDemandOnlyRewardedVideo(instanceId);
            }
        }

        @Override
        public void setContentAd(IronSourceStaticRewardAd content) {
        }

        @Override
        public void onStarkAdDestroy() {
        }

        @Override
        public Boolean onStarkAdError(AdError2 error) {
            // Returns false for any error.
            return false;
        }

        @Override
        public AdType onStarkAdStyle() {
            return AdType.TYPE_REWARD;
        }

        @Override
        public StaticRewardAd<IronSourceStaticRewardAd> onStarkAdSucceed(IronSourceStaticRewardAd content) {
            // Returns itself, so the ad serves as its own content.
            return this;
        }
    }
}
