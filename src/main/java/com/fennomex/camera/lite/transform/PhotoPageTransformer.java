package com.fennomex.camera.lite.transform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Photo pages shrink and fade slightly as they slide away. */
public class PhotoPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(1f, Math.abs(position));
        float scale = 1f - 0.1f * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - 0.3f * offset);
    }
}
