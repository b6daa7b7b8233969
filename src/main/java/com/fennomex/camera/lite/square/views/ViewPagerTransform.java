package com.fennomex.camera.lite.square.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** A pager whose side pages are shown slightly smaller than the current one. */
public class ViewPagerTransform extends ViewPager {
    public ViewPagerTransform(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, (page, position) -> {
            float scale = 1f - Math.min(1f, Math.abs(position)) * 0.15f;
            page.setScaleX(scale);
            page.setScaleY(scale);
        });
    }
}
