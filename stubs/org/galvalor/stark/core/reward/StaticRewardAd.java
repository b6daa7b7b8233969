// Stand-in for the ad mediation SDK's rewarded video of one network: runs the adapter's hooks and reports to the listener.
package org.galvalor.stark.core.reward;

import android.content.Context;

import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.openapi.AdType;

public abstract class StaticRewardAd<T> {
    protected Context mContext;
    public String mPlacementId;
    private final RewardListener listener;
    private boolean done;

    public StaticRewardAd(Context context, RewardRequest request, RewardListener listener) {
        this.mContext = context;
        this.mPlacementId = request.placementId;
        this.listener = listener;
    }

    public String getPlacementId() {
        return mPlacementId;
    }

    public void load() {
        done = false;
        onStarkAdLoad();
    }

    public void destroy() {
        onStarkAdDestroy();
    }

    public abstract boolean isAdLoaded();

    public abstract void show();

    public abstract void setContentAd(T content);

    public abstract void onStarkAdLoad();

    public abstract void onStarkAdDestroy();

    public abstract Boolean onStarkAdError(AdError2 error);

    public abstract AdType onStarkAdStyle();

    public abstract StaticRewardAd<T> onStarkAdSucceed(T content);

    public void succeed(T content) {
        if (done) {
            return;
        }
        done = true;
        StaticRewardAd<T> ad = onStarkAdSucceed(content);
        if (ad == null) {
            listener.onFailed(AdError2.NETWORK_RETURN_NULL_RESULT);
            return;
        }
        ad.setContentAd(content);
        listener.onLoaded(ad);
    }

    public void fail(AdError2 error) {
        if (!done) {
            done = true;
            if (!Boolean.TRUE.equals(onStarkAdError(error))) {
                listener.onFailed(error);
            }
        }
    }

    public void notifyAdDisplayed() {
        listener.onDisplayed();
    }

    public void notifyAdClicked() {
        listener.onClicked();
    }

    public void notifyAdDismissed() {
        listener.onDismissed();
    }

    public void notifyRewarded() {
        listener.onRewarded();
    }
}
