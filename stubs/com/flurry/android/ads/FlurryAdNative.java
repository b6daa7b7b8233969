// Stand-in for the Flurry native ad: fetching yields placeholder assets; the tracking view reports impression and clicks.
package com.flurry.android.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class FlurryAdNative {
    private final String adSpace;
    private FlurryAdNativeListener listener;
    private boolean fetched;
    private static boolean noFill;

    /** Makes every later ad request of this SDK answer with no fill. */
    public static void setNoFill(boolean value) {
        noFill = value;
    }

    public FlurryAdNative(Context context, String adSpace) {
        this.adSpace = adSpace;
    }

    public void setListener(FlurryAdNativeListener adListener) {
        listener = adListener;
    }

    public void fetchAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            fetched = !noFill;
            if (listener != null && !fetched) {
                listener.onError(this, 0);
            } else if (listener != null) {
                listener.onFetched(this);
            }
        });
    }

    /**
     * An unknown name gives an asset whose value is null here, where Flurry returns no asset at
     * all.
     */
    public FlurryAdNativeAsset getAsset(String name) {
        switch (name) {
            case "headline":
                return new FlurryAdNativeAsset("Sample ad");
            case "summary":
                return new FlurryAdNativeAsset("A placeholder ad for " + adSpace);
            case "callToAction":
                return new FlurryAdNativeAsset("Learn more");
            default:
                return new FlurryAdNativeAsset(null);
        }
    }

    public void setTrackingView(View view) {
        if (!fetched || listener == null) {
            return;
        }
        // The impression is reported at once, not when the view is actually seen as in Flurry.
        listener.onImpressionLogged(this);
        view.setOnClickListener(v -> listener.onClicked(this));
    }

    public void destroy() {
        listener = null;
    }
}
