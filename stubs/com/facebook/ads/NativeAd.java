// Stand-in for Facebook Audience Network NativeAd: a placeholder ad (title, text, icon, call to action).
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeAd {
    private final String placementId;
    private Runnable clickListener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    /** Called on a click of any registered view. */
    public void setClickListener(Runnable listener) {
        clickListener = listener;
    }

    /**
     * Always this fixed name, unlike Audience Network, where it comes from the loaded ad.
     */
    public String getAdvertiserName() {
        return "Sample advertiser";
    }

    public String getAdBodyText() {
        return "A placeholder ad for " + placementId;
    }

    public String getAdCallToAction() {
        return "Install";
    }

    public void registerViewForInteraction(View container, MediaView mediaView, ImageView iconView, List<View> clickableViews) {
        iconView.setImageDrawable(new ColorDrawable(Color.rgb(59, 89, 152)));
        mediaView.setBackgroundColor(Color.LTGRAY);
        for (View v : clickableViews) {
            v.setOnClickListener(x -> {
                if (clickListener != null) {
                    clickListener.run();
                }
            });
        }
    }

    /**
     * Does nothing here, unlike Audience Network, where it releases the ad.
     */
    public void destroy() {
    }
}
