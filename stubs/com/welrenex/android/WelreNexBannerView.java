// Stand-in for the welrenex ad SDK's banner view: a(placement, ...) loads a placeholder banner, g() destroys it.
package com.welrenex.android;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Map;

public class WelreNexBannerView extends TextView {
    private BannerListener listener;

    public WelreNexBannerView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.DKGRAY);
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onBannerClicked(this);
            }
        });
    }

    public void setAutoRender(boolean autoRender) {
    }

    /** Starts timing analysis of the next load. */
    public void f() {
    }

    public void a(Activity activity) {
    }

    public void a(GdprFlag flag, GdprConsent consent) {
    }

    public void a(String placementId, int refreshSeconds, BannerListener bannerListener, Map<String, String> targeting) {
        listener = bannerListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            setText(FullScreenAd.noFill() ? "" : "Sample banner ad");
            if (listener != null && FullScreenAd.noFill()) {
                listener.onBannerFailed(this, 3);
            } else if (listener != null) {
                listener.onBannerLoaded(this);
            }
        });
    }

    public void g() {
        listener = null;
    }
}
