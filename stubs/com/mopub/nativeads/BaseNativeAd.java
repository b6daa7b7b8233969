// Stand-in for the MoPub SDK's base native ad.
package com.mopub.nativeads;

public abstract class BaseNativeAd {
}
