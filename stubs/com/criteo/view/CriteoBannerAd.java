// Stand-in for the Criteo SDK's banner: e() fetches a placeholder banner.
package com.criteo.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.criteo.listener.CriteoAdListener;

public class CriteoBannerAd extends TextView {
    private CriteoAdListener listener;

    public CriteoBannerAd(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.DKGRAY);
    }

    public void setSize(String size) {
    }

    public void a(Activity activity) {
    }

    public void setAdListener(CriteoAdListener adListener) {
        listener = adListener;
        setOnClickListener(v -> listener.onAdClicked());
    }

    public void e() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (com.criteo.a_2.noFill()) {
                if (listener != null) {
                    listener.onAdFetchFailed(0);
                }
                return;
            }
            setText("Sample banner ad");
            if (listener != null) {
                listener.onAdFetchSucceeded();
            }
        });
    }
}
