// Stand-in for the cross-promotion SDK's screenshot pager effect: side pages are shrunk and faded.
package com.nortetro.interstitial;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScreenshotPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        float scale = 1f - Math.min(1f, Math.abs(position)) * 0.15f;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(0.5f + (scale - 0.85f) / 0.3f);
    }
}
