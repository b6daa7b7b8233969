/*
 * Full-width native ad view that keeps its media at a 1.91:1 ratio of the measured width. The
 * two-argument constructor passes -1 as defStyleAttr to the three-argument one, which inflates the
 * layout and looks up the children. bindAdData() either shows and binds only the banner container,
 * or fills title and CTA and binds the content root through a B view binder.
 */
package com.fennomex.camera.lite.ad.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fennomex.camera.lite.ad.R;

import org.galvalor.stark.openapi.AdIconView;
import org.galvalor.stark.openapi.B;
import org.galvalor.stark.openapi.NativeAdContainer;
import org.galvalor.stark.openapi.NativeMediaView;

public class FullStyleADView extends BaseAdView {
    public TextView titleView;
    public TextView ctaView;
    public AdIconView iconView;
    public NativeMediaView mediaView;
    private NativeAdContainer rootView;
    private FrameLayout bannerContainer;

    public FullStyleADView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Children must exist before onMeasure() and bindAdData() run, as both dereference them
     * without checks.
     */
    private void initViews(Context context) {
        inflate(context, R.layout.ad_full_style_view, this);
        mediaView = (NativeMediaView) findViewById(R.id.card_content_bg);
        titleView = (TextView) findViewById(R.id.card_title);
        ctaView = (TextView) findViewById(R.id.card_footer_btn);
        iconView = (AdIconView) findViewById(R.id.rl_ad_icon);
        rootView = (NativeAdContainer) findViewById(R.id.pop_ad_root);
        bannerContainer = (FrameLayout) findViewById(R.id.banner_ad_container);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The media height spec is width / 1.91 with EXACTLY mode, e.g. 1080 gives 565.
        int mediaHeightSpec = MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) / 1.91), MeasureSpec.EXACTLY);
        ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
        layoutParams.height = MeasureSpec.getSize(mediaHeightSpec);
        mediaView.setLayoutParams(layoutParams);
        int padding = (int) getResources().getDimension(R.dimen.padding_20dp);
        // Adding the padding to the packed spec raises its size part, since the mode sits in the
        // top bits; with 40 px padding, 565 becomes 645 and EXACTLY is kept.
        super.onMeasure(widthMeasureSpec, mediaHeightSpec + padding * 2);
    }

    public FullStyleADView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @Override
    protected void bindAdData() {
        if (nativeAd != null) {
            setVisibility(VISIBLE);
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
            // An empty title keeps the existing text; an empty CTA falls back to R.string.ad_more.
            if (!TextUtils.isEmpty(title)) {
                this.titleView.setText(title);
            }

            String ctaText = nativeAd.e();
            if (!TextUtils.isEmpty(ctaText)) {
                ctaView.setText(ctaText);
            } else {
                ctaView.setText(R.string.ad_more);
            }
        } else {
            return;
        }

        // Reached only for a non-null content ad; media, icon and ad-choice ids are bound although
        // only title and CTA get text here.
        B.Builder binder = new B.Builder(rootView);
        binder.d(R.id.card_content_bg);
        binder.c(R.id.rl_ad_icon);
        binder.f(R.id.card_title);
        binder.b(R.id.card_footer_btn);
        binder.a(R.id.ad_choice_container);
        B viewBinder = binder.a();
        nativeAd.a(viewBinder);
    }
}
