// Stand-in for Google Mobile Ads UnifiedNativeAd: a placeholder ad (title, text, icon, call to action).
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.AdListener;

public class UnifiedNativeAd extends NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final Image icon;
    final AdListener listener;

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    public UnifiedNativeAd(String headline, String body, String callToAction, Image icon, AdListener listener) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.listener = listener;
    }

    public static UnifiedNativeAd placeholder(Context context, String unitId, AdListener listener) {
        final Drawable drawable = new ColorDrawable(Color.rgb(66, 133, 244));
        Image icon = new Image() {
            @Override
            public Drawable getDrawable() {
                return drawable;
            }

            @Override
            public Uri getUri() {
                return null;
            }
        };
        return new UnifiedNativeAd("Sample ad", "A placeholder ad for " + unitId, "Open", icon, listener);
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Image getIcon() {
        return icon;
    }

    /**
     * Unlike the SDK, destroy releases nothing; the ad keeps its fields and listener.
     */
    public void destroy() {
    }
}
