// Stand-in for the MoPub SDK's native loader: each request answers with a placeholder static native ad.
package com.mopub.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MoPubNative {
    private final Context context;
    private final String adUnitId;
    private MoPubNativeNetworkListener listener;

    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    /**
     * This ignores the renderer, while the real MoPubNative needs one registered before
     * makeRequest to render what it loads.
     */
    public void registerAdRenderer(MoPubStaticNativeAdRenderer renderer) {
    }

    public void makeRequest(RequestParameters parameters) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null && com.mopub.common.MoPub.noFill()) {
                listener.onNativeFail(NativeErrorCode.NETWORK_NO_FILL);
            } else if (listener != null) {
                listener.onNativeLoad(new NativeAd(context, new MoPubCustomEventNative.MoPubStaticNativeAd(adUnitId)));
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
