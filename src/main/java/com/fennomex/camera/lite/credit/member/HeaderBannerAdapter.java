/*
 * Gives the header slider one ImageView per drawable resource id. Each view is built fresh on
 * every getView call and uses CENTER_CROP, so it fills the slide at the picture's aspect ratio and
 * trims the overflow.
 */
package com.fennomex.camera.lite.credit.member;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.fennomex.camera.lite.widget.dragbanner.SliderAdapter;

/** The subscription page's header slides: one picture each. */
final class HeaderBannerAdapter implements SliderAdapter<Integer> {
    private final SubscriptionActivity activity;

    HeaderBannerAdapter(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public View getView(Context context, Integer drawableRes, int position) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setImageResource(drawableRes);
        return view;
    }
}
