// Stand-in for the ad mediation SDK's rewarded video: the placeholder ad shown full screen; closing it after it showed counts as a finished video.
package org.galvalor.stark.openapi;

import android.content.Context;

import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.reward.RewardListener;
import org.galvalor.stark.core.reward.RewardRequest;
import org.galvalor.stark.core.reward.StaticRewardAd;
import org.galvalor.stark.core.wrapperads.InterstitialAdActivity;
import org.galvalor.stark.core.wrapperads.InterstitialAdCache;
import org.galvalor.stark.core.wrapperads.NativeAdHolder;

public class RewardVideoAd extends StaticRewardAd<p> {
    private p ad;

    public RewardVideoAd(Context context, String unitId, RewardListener listener) {
        super(context.getApplicationContext(), new RewardRequest(unitId, unitId), listener);
    }

    @Override
    public boolean isAdLoaded() {
        return ad != null && !ad.m() && !ad.n();
    }

    @Override
    public void show() {
        if (!isAdLoaded()) {
            return;
        }
        InterstitialAdCache.put(mPlacementId, new NativeAdHolder(ad.getStaticAd(), () -> {
            notifyRewarded();
            notifyAdDismissed();
        }));
        notifyAdDisplayed();
        InterstitialAdActivity.launch(mContext, mPlacementId);
        ad = null;
    }

    @Override
    public void setContentAd(p content) {
        ad = content;
    }

    @Override
    public void onStarkAdLoad() {
        t.load(mContext, mPlacementId, mPlacementId, new t.Listener() {
            @Override
            public void onLoaded(p loaded) {
                succeed(loaded);
            }

            @Override
            public void onFailed(AdError2 error) {
                fail(error);
            }
        });
    }

    @Override
    public void onStarkAdDestroy() {
        if (ad != null) {
            ad.c();
            ad = null;
        }
    }

    @Override
    public Boolean onStarkAdError(AdError2 error) {
        return false;
    }

    @Override
    public AdType onStarkAdStyle() {
        return AdType.TYPE_REWARD;
    }

    @Override
    public StaticRewardAd<p> onStarkAdSucceed(p content) {
        return this;
    }
}
