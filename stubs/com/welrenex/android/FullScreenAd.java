// Stand-in for the welrenex ad SDK's full-screen ad: a(placement) loads, d() shows (shown, rewarded, closed), c() destroys.
package com.welrenex.android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class FullScreenAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FullScreenAdListener listener;
    private boolean ready;
    private static boolean noFill;

    /** Makes every later ad request of this SDK answer with no fill. */
    public static void setNoFill(boolean value) {
        noFill = value;
    }

    public static boolean noFill() {
        return noFill;
    }

    public FullScreenAd(Context context, String placementId, FullScreenAdListener listener) {
        this.listener = listener;
    }

    /** Drops a loaded ad before a new request. */
    public void a() {
        ready = false;
    }

    /** Starts timing analysis of the next load. */
    public void b() {
    }

    public void a(Activity activity) {
    }

    public void a(GdprFlag flag, GdprConsent consent) {
    }

    public void a(Map<String, String> targeting) {
    }

    public void a(String placementId) {
        handler.post(() -> {
            ready = !noFill;
            if (listener != null && noFill) {
                listener.onFullScreenAdFailed(this, 3);
            } else if (listener != null) {
                listener.onFullScreenAdLoaded(this);
            }
        });
    }

    public void d() {
        if (!ready || listener == null) {
            return;
        }
        ready = false;
        listener.onFullScreenAdShown(this);
        listener.onFullScreenAdRewarded(this);
        handler.post(() -> {
            if (listener != null) {
                listener.onFullScreenAdClosed(this);
            }
        });
    }

    public void c() {
        ready = false;
        listener = null;
    }
}
