// Stand-in for one asset of a Flurry native ad.
package com.flurry.android.ads;

public class FlurryAdNativeAsset {
    private final String value;

    public FlurryAdNativeAsset(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
