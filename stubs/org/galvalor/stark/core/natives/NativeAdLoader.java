// Stand-in for the ad mediation SDK's native loader of one network: runs the adapter's hooks and reports to the listener.
package org.galvalor.stark.core.natives;

import android.content.Context;

import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.openapi.AdType;

public abstract class NativeAdLoader<T> {
    private final Context mContext;
    private final NativeRequest request;
    final NativeListener listener;
    private String realPlacementId;
    private boolean done;

    public NativeAdLoader(Context context, NativeRequest request, NativeListener listener) {
        this.mContext = context;
        this.request = request;
        this.listener = listener;
    }

    public Context getMContext() {
        return mContext;
    }

    public String getPlacementId() {
        return request.placementId;
    }

    public NativeRequest getMLoadAdBase() {
        return request;
    }

    public void setRealPlacementId(String id) {
        realPlacementId = id;
    }

    public String getRealPlacementId() {
        return realPlacementId == null ? getPlacementId() : realPlacementId;
    }

    public void load() {
        done = false;
        onStarkAdReady();
        onStarkAdLoad();
    }

    public void destroy() {
        onStarkAdDestroy();
    }

    public void onStarkAdReady() {
    }

    public abstract void onStarkAdLoad();

    public abstract void onStarkAdDestroy();

    public abstract boolean onStarkAdError(AdError2 error);

    public abstract AdType onStarkAdStyle();

    public abstract StaticNativeAd2<T> onStarkAdSucceed(T content);

    public void succeed(T content) {
        if (done) {
            return;
        }
        done = true;
        StaticNativeAd2<T> ad = onStarkAdSucceed(content);
        if (ad == null) {
            listener.onNativeFailed(AdError2.NETWORK_RETURN_NULL_RESULT);
            return;
        }
        ad.setContentNative(content);
        listener.onNativeLoaded(ad);
    }

    public void fail(AdError2 error) {
        if (done) {
            return;
        }
        done = true;
        if (!onStarkAdError(error)) {
            listener.onNativeFailed(error);
        }
    }
}
