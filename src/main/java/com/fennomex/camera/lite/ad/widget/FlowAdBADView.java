/*
 * Flow-list ad view whose height is derived from its width: a 1.91:1 image plus three dimension
 * resources. The width starts as the display width and is replaced by the measured width whenever
 * the parent gives an exact width. bindAdData() shows either the banner container or the content
 * root. For content ads it fills title and CTA and binds the matching ids through a B view binder.
 */
package com.fennomex.camera.lite.ad.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennomex.camera.lite.ad.R;

import org.galvalor.stark.openapi.B;

public class FlowAdBADView extends BaseAdView {
    private TextView titleView;
    private TextView ctaView;
    private ImageView imageView;
    private View topLayout;
    private View rootView;
    private int screenWidth;
    private int viewHeight;
    private FrameLayout bannerContainer;
    private ImageView defaultBannerView;

    public FlowAdBADView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.ad_flow_ad_item, this);
        titleView = (TextView) findViewById(R.id.card_title);
        ctaView = (TextView) findViewById(R.id.card_footer_btn);
        imageView = (ImageView) findViewById(R.id.iv_image);
        topLayout = findViewById(R.id.top_layout);
        rootView = findViewById(R.id.pop_ad_root);
        defaultBannerView = (ImageView) findViewById(R.id.iv_default_banner);

        // Computed before any measure pass so onMeasure() has a height even when the width spec is
        // not exact.
        screenWidth = (int) getScreenWidth(getContext());
        viewHeight = getViewHeight();
        bannerContainer = (FrameLayout) findViewById(R.id.banner_ad_container);
    }

    private int getViewHeight() {
        // E.g. width 1080 gives an image part of 565 (1080 / 1.91 truncated); each dimension is
        // converted to pixels and truncated before being added.
        return ((int) ((float) screenWidth / 1.91F) + (int) getResources().getDimension(R.dimen.dimen_40dp)
                + (int) getResources().getDimension(R.dimen.ad_choice_size)
                + (int) getResources().getDimension(R.dimen.dimen_10dp));
    }


    @Override
    protected void bindAdData() {
        if (nativeAd != null) {
            setVisibility(VISIBLE);
            // For a non-null ad the banner container and the content root always get opposite
            // visibility.
            int bannerAdVisible = nativeAd.l() ? VISIBLE : View.GONE;
            int contentAdVisible = nativeAd.l() ? View.GONE : VISIBLE;
            bannerContainer.setVisibility(bannerAdVisible);
            rootView.setVisibility(contentAdVisible);

            if (nativeAd.l()) {
                B.Builder binder = new B.Builder(bannerContainer);
                binder.a(R.id.banner_ad_container);
                B viewBinder = binder.a();
                nativeAd.a(viewBinder);
                return;
            }

            String title = nativeAd.j();
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }

            // The top layout is only ever made visible by this class, never hidden.
            topLayout.setVisibility(VISIBLE);

            String ctaText = nativeAd.e();
            if (!TextUtils.isEmpty(ctaText)) {
                ctaView.setText(ctaText);
            } else {
                ctaView.setText(R.string.ad_more);
            }

            B.Builder binder = new B.Builder(rootView);
            binder.d(R.id.card_content_bg);
            binder.c(R.id.rl_ad_icon);
            binder.f(R.id.card_title);
            binder.b(R.id.card_footer_btn);
            binder.a(R.id.ad_choice_container);

            B viewBinder = binder.a();
            nativeAd.a(viewBinder);
        }
        // Also runs for a null ad, clearing any click listener on the view itself.
        setOnClickListener(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST or UNSPECIFIED width keeps the previous width, so the sizes stay as last
        // computed.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            screenWidth = MeasureSpec.getSize(widthMeasureSpec);
            viewHeight = getViewHeight();
        }
        ViewGroup.LayoutParams imageLayoutParams = imageView.getLayoutParams();
        imageLayoutParams.height = (int) ((float) screenWidth / 1.91F);
        imageView.setLayoutParams(imageLayoutParams);

        ViewGroup.LayoutParams bannerLayoutParams = defaultBannerView.getLayoutParams();
        // The default banner image spans the whole view height.
        bannerLayoutParams.height = viewHeight;
        defaultBannerView.setLayoutParams(bannerLayoutParams);

        // Height is forced to viewHeight whatever the parent asked for.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY));
    }

    private float getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float width = dm.widthPixels;
        return width;
    }
}
