// Stand-in for the MoPub SDK's loaded native ad: preparing a view counts the impression and reports its clicks.
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd {
    private final BaseNativeAd baseNativeAd;
    private MoPubNativeEventListener listener;
    private boolean impressed;

    public interface MoPubNativeEventListener {
        void onImpression(View view);

        void onClick(View view);
    }

    public NativeAd(Context context, BaseNativeAd baseNativeAd) {
        this.baseNativeAd = baseNativeAd;
    }

    public BaseNativeAd getBaseNativeAd() {
        return baseNativeAd;
    }

    public void setMoPubNativeEventListener(MoPubNativeEventListener eventListener) {
        listener = eventListener;
    }

    public void prepare(View view) {
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
        });
        // The impression fires on the first prepare, while the real SDK waits until the view has
        // been on screen.
        if (!impressed && listener != null) {
            impressed = true;
            listener.onImpression(view);
        }
    }

    public void prepare(View view, String mediaViewName, String iconViewName, List<? extends View> clickViews) {
        prepare(view);
        for (View v : clickViews) {
            v.setOnClickListener(x -> {
                if (listener != null) {
                    listener.onClick(x);
                }
            });
        }
    }
}
