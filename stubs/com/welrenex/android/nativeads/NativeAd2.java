// Stand-in for the welrenex ad SDK's native ad: h() loads placeholder assets, i() destroys it.
package com.welrenex.android.nativeads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.welrenex.android.GdprConsent;
import com.welrenex.android.GdprFlag;
import com.welrenex.android.NativeAdListener;

import java.util.Map;
import java.util.Set;

public class NativeAd2 {
    private final String placementId;
    private NativeAdListener listener;
    private EventListener eventListener;

    public interface EventListener {
        void onImpression(NativeAd2 ad);

        void onClick(NativeAd2 ad);
    }

    public NativeAd2(Context context, String placementId, NativeAdListener listener, Map<String, String> targeting,
                     Set<String> assets, EventListener eventListener, boolean autoLoadImages) {
        this.placementId = placementId;
        this.listener = listener;
        this.eventListener = eventListener;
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

    public String getIconUrl() {
        return null;
    }

    /** Starts timing analysis of the next load. */
    public void d() {
    }

    public void a(Activity activity) {
    }

    public void a(GdprFlag flag, GdprConsent consent) {
    }

    public void a(Map<String, String> targeting) {
    }

    public void h() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null && com.welrenex.android.FullScreenAd.noFill()) {
                listener.onNativeAdFailed(this, 3);
            } else if (listener != null) {
                listener.onNativeAdLoaded(this);
            }
        });
    }

    /** Reports that the ad was shown. */
    public void recordImpression() {
        if (eventListener != null) {
            eventListener.onImpression(this);
        }
    }

    /** Reports a click on the ad. */
    public void recordClick() {
        if (eventListener != null) {
            eventListener.onClick(this);
        }
    }

    public void i() {
        listener = null;
        eventListener = null;
    }
}
