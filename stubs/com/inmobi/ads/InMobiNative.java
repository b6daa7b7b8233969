// Stand-in for the InMobi SDK's native ad: loads placeholder assets.
package com.inmobi.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.inmobi.ads.listeners.NativeAdEventListener;

public class InMobiNative {
    private final long placementId;
    private NativeAdEventListener listener;

    public InMobiNative(Context context, long placementId, NativeAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setNativeAdListener(NativeAdEventListener adListener) {
        listener = adListener;
    }

    public void setDownloaderEnabled(boolean enabled) {
    }

    public void load(Context context) {
        // This answers on the next main-loop turn with no network request, while the real SDK
        // fetches an ad.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null && com.inmobi.sdk.InMobiSdk.noFill()) {
                listener.onAdLoadFailed(this, 0);
            } else if (listener != null) {
                listener.onAdLoadSucceeded(this);
            }
        });
    }

    public String getAdTitle() {
        return "Sample ad";
    }

    public String getAdDescription() {
        return "A placeholder ad for " + placementId;
    }

    public String getAdCtaText() {
        return "Learn more";
    }

    /**
     * This is always null here, while the real SDK returns the loaded ad's icon URL.
     */
    public String getAdIconUrl() {
        return null;
    }

    /** The ad's main view: a plain grey box of the given width, counted as the impression. */
    public View getPrimaryViewOfWidth(Context context, View convertView, ViewGroup parent, int width) {
        View view = new View(context);
        view.setBackgroundColor(Color.LTGRAY);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (width / 1.91f)));
        if (listener != null) {
            listener.onAdImpressed(this);
        }
        return view;
    }

    public void reportAdClickAndOpenLandingPage() {
        if (listener != null) {
            listener.onAdClicked(this);
        }
    }

    public void destroy() {
    }
}
