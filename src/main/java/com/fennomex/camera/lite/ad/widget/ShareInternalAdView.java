/*
 * Ad card that shows either a banner slot or a native layout with title, description, icon, media
 * and action button, chosen by nativeAd.l(). The view tree is inflated once at construction, and
 * both constructors do this before any measuring can happen. onMeasure ties the media view's
 * height to the measured width. bindAdData, an override from BaseAdView, makes one container
 * visible, fills the text views and passes the chosen view ids to nativeAd inside a B made by
 * B.Builder.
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

public class ShareInternalAdView extends BaseAdView {

    private TextView titleView;
    private TextView descriptionView;
    private TextView footerButton;
    private AdIconView iconView;
    private NativeMediaView mediaView;

    private NativeAdContainer adContainer;
    private FrameLayout bannerContainer;

    public ShareInternalAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * View.inflate attaches the layout to this view, so the lookups below search its children. The
     * mediaView field set here must be non-null before onMeasure runs, and it is set because every
     * constructor calls this method.
     */
    private void initView(Context context) {
        View.inflate(context, R.layout.ad_share_internal_view, this);
        titleView = (TextView) findViewById(R.id.card_title);
        footerButton = (TextView) findViewById(R.id.card_footer_btn);
        descriptionView = (TextView) findViewById(R.id.card_des);
        iconView = (AdIconView) findViewById(R.id.rl_ad_icon);
        mediaView = (NativeMediaView) findViewById(R.id.card_content_bg);
        adContainer = (NativeAdContainer) findViewById(R.id.pop_ad_root);
        bannerContainer = (FrameLayout) findViewById(R.id.banner_ad_container);
    }

    /**
     * The media view's height is the width minus twice the dimension, divided by 1.91. For
     * example, a width of 1080 px with the dimension at 30 px gives (1080 - 60) / 1.91 = 534.03,
     * which the cast truncates to 534. The height is stored before super.onMeasure so that this
     * same pass measures the children with it.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
        layoutParams.height = (int) ((widthSize - 2 * getResources().getDimension(R.dimen.dimen_10dp)) / 1.91);
        mediaView.setLayoutParams(layoutParams);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public ShareInternalAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Does nothing while nativeAd is null, so the view keeps its current visibility. Otherwise it
     * reads nativeAd.l() to set both visibilities, so the banner and native containers are never
     * shown at the same time.
     */
    @Override
    protected void bindAdData() {
        if (nativeAd != null) {
            setVisibility(VISIBLE);
            int bannerVisible = nativeAd.l() ? View.VISIBLE : View.GONE;
            int nativeVisible = nativeAd.l() ? View.GONE : View.VISIBLE;
            bannerContainer.setVisibility(bannerVisible);
            adContainer.setVisibility(nativeVisible);
            if (nativeAd.l()) {
                // On this branch no text is set; only the banner container and its own id go into
                // the builder.
                B.Builder builder = new B.Builder(bannerContainer);
                builder.a(R.id.banner_ad_container);
                B starkViewBinder = builder.a();
                nativeAd.a(starkViewBinder);
            } else {
                // A null title or description leaves the layout's existing text in place, but an
                // empty string is still applied and clears the view.
                String adTitle = nativeAd.j();
                if (adTitle != null) {
                    titleView.setText(adTitle);
                }
                String adSummary = nativeAd.i();
                if (adSummary != null) {
                    descriptionView.setText(adSummary);
                }
                String adCall = nativeAd.e();
                // TextUtils.isEmpty treats both null and "" as empty, so in either case the button
                // shows the ad_more string resource instead.
                if (!TextUtils.isEmpty(adCall)) {
                    footerButton.setText(adCall);
                } else {
                    footerButton.setText(R.string.ad_more);
                }

                // Each builder call registers one view id from adContainer's tree. The B is built
                // only after all six ids are set, and then it is passed to nativeAd.a.
                B.Builder builder = new B.Builder(adContainer);
                builder.f(R.id.card_title);
                builder.e(R.id.card_des);
                builder.c(R.id.rl_ad_icon);
                builder.d(R.id.card_content_bg);
                builder.a(R.id.ad_choice_container);
                builder.b(R.id.card_footer_btn);
                B starkViewBinder = builder.a();
                nativeAd.a(starkViewBinder);
            }
        }
    }
}
