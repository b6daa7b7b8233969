/*
 * Filters ironSource demand-only rewarded video callbacks down to the instance id held by the
 * loader's ad, and forwards them to that ad as display, click, reward and dismiss notifications.
 * Every callback reads loader.ad afresh, so matching follows whichever ad the loader holds at that
 * moment.
 */
package org.galvalor.stark.ironsource;

import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;

/**
 * ironSource rewarded video callbacks for the loader's instance, reported to its ad.
 */
class IronSourceRewardListener implements ISDemandOnlyRewardedVideoListener {
    private final IronSourceRewardLoader loader;

    IronSourceRewardListener(IronSourceRewardLoader loader) {
        this.loader = loader;
    }

    /**
     * A null id from the SDK never matches, and neither does any id when the ad's own instanceId
     * is null, since equals on a string returns false for null.
     */
    private boolean isMine(String instanceId) {
        return instanceId != null && instanceId.equals(loader.ad.instanceId);
    }

    @Override
    public void onRewardedVideoAdOpened(String instanceId) {
        if (isMine(instanceId)) {
            loader.ad.notifyAdDisplayed();
        }
    }

    @Override
    public void onRewardedVideoAdClicked(String instanceId) {
        if (isMine(instanceId)) {
            loader.ad.notifyAdClicked();
        }
    }

    @Override
    public void onRewardedVideoAdRewarded(String instanceId) {
        // The flag is set before notifying, so only the first rewarded callback seen while the
        // ad's rewarded flag is false reaches notifyRewarded, even if the SDK repeats the event.
        if (isMine(instanceId) && !loader.ad.rewarded) {
            loader.ad.rewarded = true;
            loader.ad.notifyRewarded();
        }
    }

    @Override
    public void onRewardedVideoAdClosed(String instanceId) {
        if (isMine(instanceId)) {
            loader.ad.notifyAdDismissed();
        }
    }
}
