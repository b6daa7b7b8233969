/*
 * Adapts MoPub rewarded videos to the framework. The network class keeps the latest ad wrapper and
 * a lifecycle listener, and clears the listener on destroy. Each wrapper observes the shared SDK
 * manager. onStarkAdLoad either starts SDK initialization with the current Activity or loads
 * directly once the SDK is ready, and update loads after a notification when an Activity exists.
 * Loading reuses a video already cached for the placement or else syncs consent and asks MoPub to
 * load. show records the wrapper in MopubRewardHolder before showing.
 */
package org.galvalor.stark.mopub.adapter;

import android.app.Activity;
import android.content.Context;

import com.mopub.common.MoPub;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.MoPubRewardedVideos;

import java.util.Observable;
import java.util.Observer;

import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.reward.RewardListener;
import org.galvalor.stark.core.reward.RewardRequest;
import org.galvalor.stark.core.reward.StaticRewardAd;
import org.galvalor.stark.lifecycle.LifecycleListener;
import org.galvalor.stark.mopub.adapter.sdk.MopubSdkManager;
import org.galvalor.stark.openapi.ActivityProvider;
import org.galvalor.stark.openapi.AdType;
import org.galvalor.stark.openapi.ConsentConfig;

public class MopubReward extends BaseCustomNetWork<RewardRequest, RewardListener> {

    private MopubStaticRewardAd ad;
    /**
     * Handed to the framework by getLifecycleListener; destroy sets it to null, so later calls
     * return null.
     */
    LifecycleListener lifecycleListener = new MopubRewardLifecycleListener(this);

    @Override
    public void destroy() {
        if (ad != null) {
            ad.destroy();
        }
        lifecycleListener = null;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return lifecycleListener;
    }

    @Override
    public boolean isSupport() {
        try {
            // Support depends on MoPub's rewarded video class being loadable.
            if (Class.forName("com.mopub.mobileads.MoPubRewardedVideos") != null) {
                return true;
            }
        } catch (Throwable e) {
            //ignore
        }
        return false;
    }

    @Override
    public void loadAd(Context context, RewardRequest request, RewardListener listener) {
        ad = new MopubStaticRewardAd(context, request, listener);
        ad.load();
    }

    @Override
    public String getSourceTag() {
        return "mpr";
    }

    @Override
    public String getSourceParseTag() {
        return "mpr";
    }

    static class MopubStaticRewardAd extends StaticRewardAd<MopubStaticRewardAd> implements Observer {

        /**
         * Set after a load request so that onStarkAdLoad does not request again.
         */
        boolean requested;
        /**
         * Lets update skip notifications for wrappers whose load was never asked for.
         */
        private boolean loadPending;

        public MopubStaticRewardAd(Context context, RewardRequest params, RewardListener listener) {
            super(context, params, listener);
            MopubSdkManager.getInstance().register(this);
        }

        /**
         * MoPub's consent changes only when it disagrees with hasConsent. For example, if the app
         * has consent but MoPub cannot collect, grantConsent is called.
         */
        private void applyConsent() {
            final PersonalInfoManager personalInfoManager = MoPub.getPersonalInformationManager();
            final boolean canCollectPersonalInfo = personalInfoManager.canCollectPersonalInformation();
            boolean canCollectDesire = ConsentConfig.hasConsent();
            if (canCollectPersonalInfo != canCollectDesire) {
                if (canCollectDesire) {
                    personalInfoManager.grantConsent();
                } else {
                    personalInfoManager.revokeConsent();
                }
            }
        }

        @Override
        public boolean isAdLoaded() {
            // Availability is read per placement from MoPub's rewarded video state.
            return MoPubRewardedVideos.hasRewardedVideo(getPlacementId());
        }

        public void loadRewardedVideo() {
            MopubRewardListener rewardListener = new MopubRewardListener(this);
            // A video already cached for the placement is reported at once, with the listener
            // still set for later events.
            final boolean hasRewardedVideo = MoPubRewardedVideos.hasRewardedVideo(mPlacementId);
            if (hasRewardedVideo) {
                MoPubRewardedVideos.setRewardedVideoListener(rewardListener);
                succeed(this);
            } else {
                // Consent is synced only before a fresh load, not for a cached video.
                applyConsent();
                MoPubRewardedVideos.setRewardedVideoListener(rewardListener);
                MoPubRewardedVideos.loadRewardedVideo(getPlacementId());
                requested = true;

            }
        }

        @Override
        public void onStarkAdDestroy() {
            // Clears the holder that show() fills, if it still holds this ad.
            if (MopubRewardHolder.currentAd == this) {
                MopubRewardHolder.currentAd = null;
            }
        }

        @Override
        public Boolean onStarkAdError(AdError2 errorCode) {
            return false;
        }

        @Override
        public void onStarkAdLoad() {
            loadPending = true;
            if (!MoPub.isSdkInitialized()) {
                // Initialization needs an Activity; without one, the load fails with CONTEXT_ERROR
                // instead of waiting.
                Activity context = ActivityProvider.getInstance(mContext).getActivity();
                if( context == null ) {
                    fail(AdError2.CONTEXT_ERROR);
                    return;
                }
                MopubSdkManager.getInstance().initSdk(context, mPlacementId);
            } else if (!requested && MopubSdkManager.initialized) {
                loadRewardedVideo();
            }
        }

        @Override
        public AdType onStarkAdStyle() {
            return AdType.TYPE_REWARD;
        }

        @Override
        public void show() {
            // Nothing is shown unless MoPub has a video for the placement.
            if (isAdLoaded()) {
                MopubRewardHolder.currentAd = this;
                MoPubRewardedVideos.showRewardedVideo(getPlacementId());
            }
        }

        @Override
        public void update(Observable o, Object arg) {
            // Notifications that arrive with no current Activity are ignored.
            if (ActivityProvider.getInstance(mContext).getActivity() == null) {
                return;
            }
            if (loadPending) {
                loadRewardedVideo();
            }
        }

        @Override
        public StaticRewardAd<MopubStaticRewardAd> onStarkAdSucceed(MopubStaticRewardAd requestParametersNetworkResponseAd) {
            return this;
        }

        @Override
        public void setContentAd(MopubStaticRewardAd metaData) {

        }

    }


}
