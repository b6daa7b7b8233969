// Stand-in for the StartApp SDK's banner base: loadAd(width, height) shows a placeholder banner.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class BannerBase extends RelativeLayout {
    private final BannerListener listener;

    public BannerBase(Context context, BannerListener listener) {
        super(context);
        this.listener = listener;
        setBackgroundColor(Color.LTGRAY);
        setOnClickListener(v -> listener.onClick(this));
    }

    /**
     * Ignores width and height and shows a placeholder without any request, whereas the StartApp
     * SDK fetches a banner from its servers.
     */
    public void loadAd(int width, int height) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (com.startapp.android.publish.adsCommon.StartAppSDK.noFill()) {
                listener.onFailedToReceiveAd(this);
                return;
            }
            removeAllViews();
            TextView text = new TextView(getContext());
            text.setText("Sample banner ad");
            text.setTextColor(Color.DKGRAY);
            text.setGravity(Gravity.CENTER);
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            listener.onReceiveAd(this);
        });
    }
}
