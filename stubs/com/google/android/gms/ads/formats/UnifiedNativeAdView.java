// Stand-in for Google Mobile Ads UnifiedNativeAdView: binds the asset views and reports clicks and the impression.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class UnifiedNativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private MediaView mediaView;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    /**
     * Binding reports the impression at once and shows the icon as media, where the SDK waits
     * until the view is seen and shows the ad's own media.
     */
    public void setNativeAd(final UnifiedNativeAd ad) {
        if (mediaView != null && ad.getIcon() != null) {
            mediaView.removeAllViews();
            ImageView image = new ImageView(getContext());
            image.setImageDrawable(ad.getIcon().getDrawable());
            mediaView.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        View.OnClickListener click = v -> {
            if (ad.listener != null) {
                ad.listener.onAdClicked();
            }
        };
        for (View v : new View[]{headlineView, bodyView, callToActionView, iconView, mediaView}) {
            if (v != null) {
                v.setOnClickListener(click);
            }
        }
        if (ad.listener != null) {
            ad.listener.onAdImpression();
        }
    }
}
