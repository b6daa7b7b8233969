// Stand-in for the MoPub SDK's static native ad: its text and image assets.
package com.mopub.nativeads;

public class StaticNativeAd extends BaseNativeAd {
    private final String placementId;

    public StaticNativeAd(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getTitle() {
        return "Sample ad";
    }

    public String getText() {
        return "A placeholder ad for " + placementId;
    }

    public String getCallToAction() {
        return "Learn more";
    }

    public String getIconImageUrl() {
        return null;
    }

    public String getMainImageUrl() {
        return null;
    }

    /**
     * This is always 4.5 here, while the real ad returns the loaded rating or null.
     */
    public Double getStarRating() {
        return 4.5;
    }
}
