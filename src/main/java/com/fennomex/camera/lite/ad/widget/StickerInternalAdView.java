/*
 * Ad card that shows either a banner slot or a native layout with icon, title and an install
 * button. Both constructors call initView, which inflates the card and keeps its child views.
 * bindAdData, an override from BaseAdView, acts only when nativeAd is non-null. It picks a
 * container with nativeAd.l(), fills the title and button text, and passes the chosen view ids to
 * nativeAd inside a B built by B.Builder.
 */
package com.fennomex.camera.lite.ad.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fennomex.camera.lite.ad.R;

import org.galvalor.stark.openapi.AdIconView;
import org.galvalor.stark.openapi.B;
import org.galvalor.stark.openapi.NativeAdContainer;

public class StickerInternalAdView extends BaseAdView {
    private TextView titleView;
    private TextView installButton;
    private AdIconView iconView;

    private NativeAdContainer adContainer;
    private FrameLayout bannerContainer;

    public StickerInternalAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StickerInternalAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Attaching the layout to this lets the lookups find its children. Here the action button's id
     * is action_install rather than a footer button id, and bindAdData registers that same id.
     */
    private void initView(Context context) {
        View.inflate(context, R.layout.ad_sticker_internal_view_card, this);
        iconView = (AdIconView) findViewById(R.id.rl_ad_icon);
        installButton = (TextView) findViewById(R.id.action_install);
        titleView = (TextView) findViewById(R.id.card_title);
        adContainer = (NativeAdContainer) findViewById(R.id.pop_ad_root);
        bannerContainer = (FrameLayout) findViewById(R.id.banner_ad_container);
    }

    @Override
    protected void bindAdData() {
        if (nativeAd != null) {
            setVisibility(VISIBLE);
            int bannerVisible = nativeAd.l() ? View.VISIBLE : View.GONE;
            int nativeVisible = nativeAd.l() ? View.GONE : View.VISIBLE;
            bannerContainer.setVisibility(bannerVisible);
            adContainer.setVisibility(nativeVisible);
            if (nativeAd.l()) {
                // The banner branch registers only the banner container's id and sets no text.
                B.Builder builder = new B.Builder(bannerContainer);
                builder.a(R.id.banner_ad_container);
                B starkViewBinder = builder.a();
                nativeAd.a(starkViewBinder);
            } else {
                // Unlike the other cards, the title check uses TextUtils.isEmpty, so both a null
                // and an empty title leave the existing text unchanged.
                String adTitle = nativeAd.j();
                if (!TextUtils.isEmpty(adTitle)) {
                    titleView.setText(adTitle);
                }
                String callToAction = nativeAd.e();
                // A null or empty action text makes the install button show the ad_more resource.
                if (!TextUtils.isEmpty(callToAction)) {
                    installButton.setText(callToAction);
                } else {
                    installButton.setText(R.string.ad_more);
                }
                // The install button's id goes through builder.b, the same call the other cards
                // use for their footer button. The B is passed to nativeAd.a only after all five
                // ids are set.
                B.Builder builder = new B.Builder(adContainer);
                builder.f(R.id.card_title);
                builder.c(R.id.rl_ad_icon);
                builder.a(R.id.ad_choice_container);
                builder.b(R.id.action_install);
                builder.e(R.id.card_summary);
                B starkViewBinder = builder.a();
                nativeAd.a(starkViewBinder);
            }
        }
    }
}
