/*
 * Inflates a native ad card, sizes its media area to the screen once at construction, and fills it
 * from an ad in bindAd(). When nativeAd.l() returns true only the banner container is shown and
 * bound. Otherwise the text views are filled and the content root is bound with a B view binder
 * that lists each child's id.
 */
package com.fennomex.camera.lite.ad;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fennomex.camera.common.util.ScreenUtils;

import org.galvalor.stark.openapi.AdIconView;
import org.galvalor.stark.openapi.B;
import org.galvalor.stark.openapi.NativeMediaView;
import org.galvalor.stark.openapi.p;

public class NativeAdCardView extends FrameLayout {

    private View rootView;
    private NativeMediaView mediaView;
    private TextView descView;
    private TextView titleView;
    private Button ctaButton;
    private AdIconView iconView;
    private View closeView;
    protected p nativeAd;
    private FrameLayout bannerContainer;

    public NativeAdCardView(Context context) {
        super(context);
        // Children are looked up straight after inflating because adjustLayout() reads the CTA
        // button's and the media view's layout params.
        inflate(context, R.layout.ad_index_view, this);
        mediaView = (NativeMediaView) findViewById(R.id.card_content_bg);
        titleView = (TextView) findViewById(R.id.card_title);
        ctaButton = (Button) findViewById(R.id.card_footer_btn);
        iconView = (AdIconView) findViewById(R.id.rl_ad_icon);
        descView = (TextView) findViewById(R.id.card_des);
        closeView = findViewById(R.id.close);
        rootView = findViewById(R.id.pop_ad_root);
        bannerContainer = (FrameLayout) findViewById(R.id.banner_ad_container);
        this.adjustLayout();
    }


    public void bindAd(p nativeAd) {
        this.nativeAd = nativeAd;
        if (this.nativeAd != null) {
            // For a non-null ad one container is VISIBLE and the other GONE, chosen by the same
            // l() result.
            int bannerAdVisible = nativeAd.l() ? View.VISIBLE : View.GONE;
            int contentAdVisible = nativeAd.l() ? View.GONE : View.VISIBLE;
            bannerContainer.setVisibility(bannerAdVisible);
            rootView.setVisibility(contentAdVisible);
            if (nativeAd.l()) {
                B.Builder binder = new B.Builder(bannerContainer);
                binder.a(R.id.banner_ad_container);
                B viewBinder = binder.a();
                this.nativeAd.a(viewBinder);
                return;
            }
            String title = this.nativeAd.j();
            // An empty title or description leaves the text the view already has; only the CTA
            // falls back, to R.string.ad_more.
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }

            String desc = this.nativeAd.i();
            if (!TextUtils.isEmpty(desc)) {
                descView.setText(desc);
            }

            String ctaText = this.nativeAd.e();
            if (!TextUtils.isEmpty(ctaText)) {
                ctaButton.setText(ctaText);
            } else {
                ctaButton.setText(R.string.ad_more);
            }

        } else {
            return;
        }

        // Reached only for a non-null ad whose l() is false; the ad-choice container id is bound
        // too, though no field holds that view.
        B.Builder binder = new B.Builder(rootView);
        binder.d(R.id.card_content_bg);
        binder.c(R.id.rl_ad_icon);
        binder.f(R.id.card_title);
        binder.e(R.id.card_des);
        binder.b(R.id.card_footer_btn);
        binder.a(R.id.ad_choice_container);
        B viewBinder = binder.a();
        this.nativeAd.a(viewBinder);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void adjustLayout() {
        Point p = ScreenUtils.getScreenSize(getContext());
        // Wider than tall counts as landscape: media height is screen height minus twice the CTA
        // height and the ad-choice size, width keeps 1.91:1, e.g. 1920×1080 with CTA 120 and ad
        // choice 60 gives 780 high and 1489 wide.
        if (p.x > p.y) {
            // Landscape
            int height = ctaButton.getLayoutParams().height;
            ViewGroup.LayoutParams mediaViewLayoutParams = mediaView.getLayoutParams();
            mediaViewLayoutParams.height = (int) (p.y - height * 2 - getResources().getDimension(R.dimen.ad_choice_size));
            mediaViewLayoutParams.width = (int) (mediaViewLayoutParams.height * 1.91);
            ViewGroup.LayoutParams params = rootView.getLayoutParams();
            int width = mediaViewLayoutParams.width;
            // The card root takes the media width so both line up.
            params.width = width;
            rootView.setLayoutParams(params);

            mediaView.setLayoutParams(mediaViewLayoutParams);
            return;
        }
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        // Portrait uses the full screen width, e.g. 1080 wide gives a media area 565 high (1080 /
        // 1.91 truncated).
        params.width = p.x;
        rootView.setLayoutParams(params);
        ViewGroup.LayoutParams mediaViewLayoutParams = mediaView.getLayoutParams();
        mediaViewLayoutParams.height = (int) (p.x / 1.91);
        mediaViewLayoutParams.width = p.x;
        mediaView.setLayoutParams(mediaViewLayoutParams);
    }
}
