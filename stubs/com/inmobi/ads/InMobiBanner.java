// Stand-in for the InMobi SDK's banner: loads a placeholder banner.
package com.inmobi.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.inmobi.ads.listeners.BannerAdEventListener;

public class InMobiBanner extends RelativeLayout {
    private BannerAdEventListener listener;

    public InMobiBanner(Context context, long placementId) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(this);
            }
        });
    }

    public void setListener(BannerAdEventListener adListener) {
        listener = adListener;
    }

    /**
     * Auto refresh is ignored; this banner never reloads by itself as InMobi's can.
     */
    public void setEnableAutoRefresh(boolean enabled) {
    }

    /**
     * The size is taken as pixels here, while InMobi reads it as dp.
     */
    public void setBannerSize(int width, int height) {
        setMinimumWidth(width);
        setMinimumHeight(height);
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (com.inmobi.sdk.InMobiSdk.noFill()) {
                if (listener != null) {
                    listener.onAdLoadFailed(this, 0);
                }
                return;
            }
            removeAllViews();
            TextView text = new TextView(getContext());
            text.setText("Sample banner ad");
            text.setTextColor(Color.DKGRAY);
            text.setGravity(Gravity.CENTER);
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (listener != null) {
                listener.onAdLoadSucceeded(this);
            }
        });
    }
}
