// Stand-in for the ad mediation SDK's rewarded video listener.
package org.galvalor.stark.core.reward;

import org.galvalor.stark.core.AdError2;

public interface RewardListener {
    void onLoaded(StaticRewardAd<?> ad);

    void onFailed(AdError2 error);

    void onDisplayed();

    void onClicked();

    void onDismissed();

    void onRewarded();
}
