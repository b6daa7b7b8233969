/*
 * Adapts AppLovin incentivized interstitials to the BaseCustomNetWork contract. loadAd wraps the
 * request in AppLovinStaticRewardAd and calls its load. onStarkAdLoad sets consent, creates the
 * incentivized interstitial for the placement zone, or for the default zone when no placement is
 * given, and preloads it with a listener holding the ad. Reward, playback, display and click
 * listeners are all built with the ad, and show posts a runnable to the main thread. destroy
 * dismisses the ad, clears RewardAdRegistry.currentAd and drops the lifecycle listener.
 */
package org.galvalor.stark.applovin.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;

import org.galvalor.stark.lifecycle.LifecycleListener;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.ContextHolder;
import org.galvalor.stark.core.reward.RewardListener;
import org.galvalor.stark.core.reward.RewardRequest;
import org.galvalor.stark.core.reward.StaticRewardAd;
import org.galvalor.stark.openapi.AdType;
import org.galvalor.stark.openapi.ConsentConfig;

public class AppLovinRewardAd extends BaseCustomNetWork<RewardRequest, RewardListener> {

    private AppLovinStaticRewardAd rewardAd;
    /**
     * Built with this adapter; getLifecycleListener hands it out until destroy sets it to null.
     */
    LifecycleListener lifecycleListener = new RewardLifecycleListener(this);

    @Override
    public void destroy() {
        if (rewardAd != null) {
            rewardAd.destroy();
        }
        // After destroy, getLifecycleListener returns null.
        lifecycleListener = null;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return lifecycleListener;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        AppLovinSdk.initializeSdk(context);
    }

    @Override
    public void initActivity(Activity activity) {
        super.initActivity(activity);
    }

    @Override
    public boolean isSupport() {
        try {
            return Class.forName("com.applovin.adview.AppLovinIncentivizedInterstitial") != null;
        } catch (Throwable th) {
            return false;
        }
    }

    @Override
    public void loadAd(Context context, RewardRequest request, RewardListener listener) {
        // Uses ContextHolder.get() rather than the context argument. destroy later acts only on
        // the newest ad.
        rewardAd = new AppLovinStaticRewardAd(ContextHolder.get(), request, listener);
        rewardAd.load();
    }

    @Override
    public String getSourceParseTag() {
        return "alr";
    }

    @Override
    public String getSourceTag() {
        return "alr";
    }

    static class AppLovinStaticRewardAd extends StaticRewardAd<AppLovinStaticRewardAd> {

        private Handler handler = new Handler(Looper.getMainLooper());
        AppLovinAdRewardListener rewardListener = new UserRewardListener(this);
        AppLovinAdVideoPlaybackListener videoPlaybackListener = new RewardVideoPlaybackListener(this);
        AppLovinAdDisplayListener displayListener = new RewardDisplayListener(this);
        AppLovinAdClickListener clickListener = new RewardClickListener(this);

        AppLovinIncentivizedInterstitial rewardedAd;
        Context mContext;

        public AppLovinStaticRewardAd(Context context, RewardRequest request, RewardListener listener) {
            super(context, request, listener);
            mContext = context;
        }

        @Override
        public boolean isAdLoaded() {
            // A non-null ad is not enough: the SDK must also report the preloaded ad as ready to
            // display.
            return rewardedAd != null && rewardedAd.isAdReadyToDisplay();
        }

        @Override
        public void onStarkAdDestroy() {
            if (rewardedAd != null) {
                // Dismissing and then nulling makes isAdLoaded return false, and a second call
                // skips this block.
                rewardedAd.dismiss();
                rewardedAd = null;
            }
            // The shared registry slot is cleared even when no ad was ever created.
            RewardAdRegistry.currentAd = null;
        }

        @Override
        public Boolean onStarkAdError(AdError2 error) {
            return false;
        }

        @Override
        public void onStarkAdLoad() {
            AppLovinPrivacySettings.setHasUserConsent(ConsentConfig.hasUserConsent(), mContext);
            // Without a placement id the SDK's default zone is used
            if (!TextUtils.isEmpty(mPlacementId)) {
                rewardedAd = AppLovinIncentivizedInterstitial.create(mPlacementId, AppLovinSdk.getInstance(mContext));
            } else {
                rewardedAd = AppLovinIncentivizedInterstitial.create(mContext);
            }
            // Preloading starts immediately after creation; its listener is built with this ad.
            rewardedAd.preload(new RewardPreloadListener(AppLovinStaticRewardAd.this));
        }

        @Override
        public AdType onStarkAdStyle() {
            return AdType.TYPE_REWARD;
        }

        @Override
        public void setContentAd(AppLovinStaticRewardAd contentAd) {

        }

        @Override
        public void show() {
            try {
                // Display work goes to the main looper. Exceptions from posting are swallowed, so
                // show never throws here.
                handler.post(new ShowRewardRunnable(this));
            } catch (Exception ignored) {
            }
        }

        @Override
        public StaticRewardAd<AppLovinStaticRewardAd> onStarkAdSucceed(AppLovinStaticRewardAd staticRewardAd) {
            // Returns this instance; the argument is ignored.
            return this;
        }

    }
}
