/*
 * Compact ad card that, once nativeAd is set, shows either a banner slot or a native layout with
 * title, icon and action button. Each of the three constructors calls initView, which looks the
 * views up once. bindAdData, an override from BaseAdView, then switches the two containers
 * according to nativeAd.l(). It fills the text and passes the relevant view ids to nativeAd inside
 * a B.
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

public class ShotAdView extends BaseAdView {

    public ShotAdView(Context context) {
        super(context);
        initView(context);
    }

    public ShotAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShotAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private TextView titleView;
    private TextView footerButton;
    private AdIconView iconView;

    private NativeAdContainer adContainer;
    private FrameLayout bannerContainer;

    /**
     * Inflating with this as the parent attaches the card layout, so the findViewById calls below
     * find its children.
     */
    private void initView(Context context) {
        View.inflate(context, R.layout.ad_short_view_card, this);
        titleView = (TextView) findViewById(R.id.card_title);
        footerButton = (TextView) findViewById(R.id.card_footer_btn);
        iconView = (AdIconView) findViewById(R.id.rl_ad_icon);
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
                B.Builder builder = new B.Builder(bannerContainer);
                builder.a(R.id.banner_ad_container);
                B starkViewBinder = builder.a();
                nativeAd.a(starkViewBinder);
            } else {
                // Only a null title is skipped; an empty string is applied and clears the text.
                String adTitle = nativeAd.j();
                if (adTitle != null) {
                    titleView.setText(adTitle);
                }
                String adCall = nativeAd.e();
                // When the action text is null or empty, the button shows the ad_more resource
                // instead.
                if (!TextUtils.isEmpty(adCall)) {
                    footerButton.setText(adCall);
                } else {
                    footerButton.setText(R.string.ad_more);
                }
                // This binder registers four ids: title, icon, choice container and footer button.
                // There is no description or media id, because this layout has no such fields.
                B.Builder builder = new B.Builder(adContainer);
                builder.f(R.id.card_title);
                builder.c(R.id.rl_ad_icon);
                builder.a(R.id.ad_choice_container);
                builder.b(R.id.card_footer_btn);
                B starkViewBinder = builder.a();
                nativeAd.a(starkViewBinder);
            }
        }
    }

}
