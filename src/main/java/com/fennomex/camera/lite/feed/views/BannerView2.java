/*
 * Banner card showing a line of text and an image whose height tracks its width at 1.91:1. The
 * constructor inflates the layout, sizes the image and registers a BannerLayoutListener on the
 * image's view tree. bindData then paints the placeholder and starts a Glide load into one shared
 * BannerImageTarget. That target swaps in the result, or the failure placeholder, through the
 * package-private bannerImage and context fields.
 */
package com.fennomex.camera.lite.feed.views;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.fennomex.camera.common.util.ScreenUtils;
import com.fennomex.camera.lite.feed.R;

public class BannerView2 extends FrameLayout {
    Context context;

    ImageView bannerImage;

    private TextView bannerText;

    /**
     * Created during field initialization, before initViews assigns bannerImage. It only touches
     * that view from load callbacks that bindData starts after construction.
     */
    private final BannerImageTarget imageTarget = new BannerImageTarget(this);

    public BannerView2(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
        setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Builds the view and binds one item in a single step; a null item leaves the freshly inflated
     * layout as it is.
     */
    public static BannerView2 create(Context context, d.l.a.a.a.a.a_2 info) {
        BannerView2 bannerView = new BannerView2(context);
        bannerView.bindData(info);
        return bannerView;
    }

    // height follows the width at 1.91:1, falling back to the screen width before layout
    void updateBannerHeight() {

        int w = bannerImage.getMeasuredWidth();
        // Zero before the first measure pass, as when initViews calls this right after inflating.
        if (w == 0) {
            w = (ScreenUtils.getScreenSize(getContext()).x - ScreenUtils.dp2px(getContext(), 24F));
        }

        // Example: a measured width of 955 px gives 955 / 1.91 = 500 px, and the int cast drops
        // any fraction.
        double height = (double) w / 1.91;
        ViewGroup.LayoutParams params = bannerImage.getLayoutParams();
        params.height = (int) height;
        bannerImage.setLayoutParams(params);
    }

    public void initViews() {
        LayoutInflater.from(context).inflate(R.layout.feed_banner_view, this);
        bannerImage = (ImageView) findViewById(R.id.banner_view);
        bannerText = (TextView) findViewById(R.id.banner_text_view);
        updateBannerHeight();
        bannerImage.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(this));
    }

    /**
     * A null item changes nothing. The placeholder look is set before the load and stays on
     * failure. Every bind loads into the same target, so Glide drops the earlier, pending load.
     */
    public void bindData(d.l.a.a.a.a.a_2 item) {
        if (item == null) {
            return;
        }
        bannerText.setText(item.f());
        bannerImage.setBackgroundColor(context.getResources().getColor(R.color.square_placeholder_icon_bg));
        bannerImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        bannerImage.setImageDrawable(context.getResources().getDrawable(R.drawable.a_logo_app_placeholder_icon_cut_detail));
        Glide.with(context)
                .load(item.d())
                .into(imageTarget);
    }
}
