// Stand-in for the Flurry ads native listener.
package com.flurry.android.ads;

public interface FlurryAdNativeListener {
    void onFetched(FlurryAdNative ad);

    void onError(FlurryAdNative ad, int errorCode);

    void onClicked(FlurryAdNative ad);

    void onImpressionLogged(FlurryAdNative ad);
}
