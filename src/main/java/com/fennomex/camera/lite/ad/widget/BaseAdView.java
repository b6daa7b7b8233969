package com.fennomex.camera.lite.ad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import org.galvalor.stark.openapi.NativeAd;

/**
 * An ad card: {@link #setNativeAd} keeps the ad and has the subclass bind it to its views.
 */
public abstract class BaseAdView extends FrameLayout {
    protected NativeAd nativeAd;

    public BaseAdView(Context context) {
        super(context);
    }

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, Math.max(defStyleAttr, 0));
    }

    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        bindAdData();
    }

    protected abstract void bindAdData();
}
