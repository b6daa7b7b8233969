// Stand-in for the MoPub SDK's renderer of static native ads.
package com.mopub.nativeads;

public class MoPubStaticNativeAdRenderer {
    public MoPubStaticNativeAdRenderer(Object viewBinder) {
    }
}
