/*
 * Home-screen card that shows either a native ad through bindAdData() or a BannerItem through
 * setHomeBannerBean(). Sizes come from the screen width minus two card margins: the image keeps
 * 1.91:1, and the whole view is forced to that image height plus spacer and top-height dimensions.
 * setHomeBannerBean() makes this view its own click listener, so taps go to the item's handleClick
 * with "home_page". bindAdData() removes that listener again.
 */
package com.fennomex.camera.lite.ad.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.home.BannerItem;
import com.fennomex.camera.lite.store.image.StoreImageLoader;

import ui.util.screen.DisplayUtils;

import org.galvalor.stark.openapi.AdIconView;
import org.galvalor.stark.openapi.B;
import org.galvalor.stark.openapi.NativeMediaView;
import org.galvalor.stark.openapi.z;

/**
 * 显示在首页的大原生广告
 */

public class LargeBADView extends BaseAdView implements View.OnClickListener {
    public TextView titleView;
    public ImageView iconImage;
    private View rootView;
    public TextView ctaView;
    public AdIconView iconView;
    public NativeMediaView mediaView;
    public ImageView imageView;
    public FrameLayout contentLayout;
    private View topLayout;
    private int screenWidth;
    /**
     * Screen width minus twice ad_card_margin, fixed at construction, e.g. 1080 with a 24 px
     * margin gives 1032.
     */
    int mediaWidth;
    /**
     * mediaWidth / 1.91 truncated plus the spacer and top-height dimensions, e.g. 540 plus those
     * two for a width of 1032.
     */
    int mediaHeight;

    /**
     * Set by setHomeBannerBean() and read by onClick(); bindAdData() leaves it in place.
     */
    private BannerItem homeBanner;
    private FrameLayout bannerContainer;
    public ImageView defaultBannerView;

    public LargeBADView(Context context) {
        // Delegates with null attrs; the chain ends in the three-argument constructor, which
        // inflates the layout.
        this(context, null);
    }

    public LargeBADView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }


    public LargeBADView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        inflate(context, R.layout.ad_banner_view, this);
        mediaView = (NativeMediaView) findViewById(R.id.card_content_bg);
        titleView = (TextView) findViewById(R.id.card_title);
        ctaView = (TextView) findViewById(R.id.card_footer_btn);
        iconView = (AdIconView) findViewById(R.id.rl_ad_icon);
        iconImage = (ImageView) findViewById(R.id.iv_icon_view);
        imageView = (ImageView) findViewById(R.id.iv_image);
        topLayout = findViewById(R.id.top_layout);
        rootView = findViewById(R.id.pop_ad_root);
        contentLayout = (FrameLayout) findViewById(R.id.content_layout);
        defaultBannerView = (ImageView) findViewById(R.id.iv_default_banner);

        screenWidth = (int) DisplayUtils.getScreenWidth(getContext());
        mediaWidth = screenWidth - (int) getResources().getDimension(R.dimen.ad_card_margin) * 2;
        mediaHeight = ((int) (mediaWidth / 1.91) + (int) getResources().getDimension(R.dimen.ad_card_spacer)
                + (int) getResources().getDimension(R.dimen.ad_card_top_height));
        bannerContainer = (FrameLayout) findViewById(R.id.banner_ad_container);
    }

    @Override
    public void onClick(View view) {
        // Does nothing until a banner item has been set.
        if (homeBanner != null) {
            homeBanner.handleClick(getContext(), "home_page");
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams imageLayoutParams = imageView.getLayoutParams();
        imageLayoutParams.height = (int) (mediaWidth / 1.91);
        imageView.setLayoutParams(imageLayoutParams);

        ViewGroup.LayoutParams bannerLayoutParams = defaultBannerView.getLayoutParams();
        bannerLayoutParams.height = mediaHeight;
        defaultBannerView.setLayoutParams(bannerLayoutParams);

        // Height is forced to mediaHeight regardless of the parent's spec, and the sizes above
        // come from the screen width, not the measured width.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mediaHeight, MeasureSpec.EXACTLY));
    }

    /**
     * bannerItem must be non-null, since its type is read right away.
     */
    public void setHomeBannerBean(BannerItem bannerItem) {
        this.homeBanner = bannerItem;
        setOnClickListener(this);

        setVisibility(VISIBLE);
        // Hidden first, then shown again below only for type 2.
        topLayout.setVisibility(GONE);

        // Type -100 shows only the default banner image. Only this branch touches rootView, and
        // neither branch touches bannerContainer, so their visibility carries over from earlier
        // calls.
        if (homeBanner.type == -100) {
            defaultBannerView.setVisibility(VISIBLE);
            rootView.setVisibility(GONE);
        } else {
            // INVISIBLE rather than GONE keeps the default image taking layout space.
            defaultBannerView.setVisibility(INVISIBLE);
            if (bannerItem.type == 2) {
                topLayout.setVisibility(VISIBLE);
            } else {
                topLayout.setVisibility(GONE);
            }
            StoreImageLoader.load(imageView, bannerItem.imageUrl);
            String title = bannerItem.getTitle();
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }

            // Without an icon URL the icon image is hidden; otherwise the image, URL and a new
            // AdPlaceholderView go to z.a.
            if (!TextUtils.isEmpty(bannerItem.iconUrl)) {
                iconImage.setVisibility(VISIBLE);
                z.a(iconImage, bannerItem.iconUrl, new AdPlaceholderView(getContext()));
            } else {
                iconImage.setVisibility(GONE);
            }

            String ctaTxt = bannerItem.getButtonText();
            // The CTA is hidden when the item has no button text, with no default text as for ads.
            if (!TextUtils.isEmpty(ctaTxt)) {
                ctaView.setVisibility(VISIBLE);
                ctaView.setText(ctaTxt);
                ctaView.setBackgroundResource(R.drawable.commom_function_btn_bg);
            } else {
                ctaView.setVisibility(GONE);
            }
        }

    }

    @Override
    protected void bindAdData() {
        if (nativeAd != null) {
            setVisibility(VISIBLE);
            // For a non-null ad the banner container and content root get opposite visibility.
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
                this.titleView.setText(title);
            }

            // Shown for every content ad, unlike banner items, where only type 2 shows it.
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
        // Also runs for a null ad, so any banner-item click handler is dropped either way.
        setOnClickListener(null);
    }


}
