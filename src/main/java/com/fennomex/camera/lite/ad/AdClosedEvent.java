package com.fennomex.camera.lite.ad;

/** Posted on the EventBus when an interstitial ad closes. */
public class AdClosedEvent {
    private final int adId;

    public AdClosedEvent(int adId) {
        this.adId = adId;
    }

    public int getAdId() {
        return adId;
    }
}
