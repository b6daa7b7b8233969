/*
 * Header view that shows one large card at a time, either a banner item or a native ad, inside a
 * horizontal scroll container. Each new card is built as a LargeBADView and added to the container
 * at full screen width. The shared animator then scrolls the container from 0 to one screen width
 * over 800 ms, so the new card slides into view. onMeasure pins the view's height to the card
 * height plus a fixed header height, and the adShowing flag blocks both show methods while it is
 * set.
 */
package com.fennomex.camera.lite.home;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.ad.widget.LargeBADView;
import com.fennomex.camera.lite.statistics.EventTracker;
import com.fennomex.camera.lite.utils.AppUtils;

public class HomeBannerView extends FrameLayout {
    @BindView(R.id.scrollView)
    HorizontalScrollView mScrollView;
    @BindView(R.id.ad_default_banner)
    LargeBADView mLargeBADView;
    @BindView(R.id.container)
    LinearLayout container;
    int bannerWidth;
    int bannerHeight;
    int viewHeight;
    private int screenWidth;
    private ValueAnimator animator;
    /**
     * The last banner shown; showBanner skips a repeat of the same instance, and showNativeAd
     * clears it.
     */
    private BannerItem currentBanner;

    boolean adShowing;
    LargeBADView currentAdView;

    public HomeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.home_top_ad_layout, this);
        ButterKnife.bind(this);
        screenWidth = (int) AppUtils.getScreenWidth(getContext());
        bannerWidth = screenWidth - 2 * (int) getResources().getDimension(R.dimen.ad_card_margin);
        // The card keeps a 1.91:1 image area plus a spacer and a top strip. For example, a 1080 px
        // screen with 24 px margins gives a width of 1032 px and an image area of int(1032 / 1.91)
        // = 540 px, before the two dimensions are added.
        bannerHeight = ((int) (bannerWidth / 1.91) + (int) getResources().getDimension(R.dimen.ad_card_spacer)
                + (int) getResources().getDimension(R.dimen.ad_card_top_height));
        viewHeight = (int) getResources().getDimension(R.dimen.home_top_view_height);
        mLargeBADView.setVisibility(INVISIBLE);
        // Ends at exactly one screen width, which is the width given to each added card.
        animator = ValueAnimator.ofInt(0, screenWidth);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            int currentValue = (Integer) animation.getAnimatedValue();
            mScrollView.scrollTo(currentValue, 0);
        });

        animator.addListener(new BannerAnimatorListener(this));
        animator.setDuration(800);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the height the parent offers and always measures at bannerHeight plus
        // viewHeight.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(bannerHeight + viewHeight, MeasureSpec.EXACTLY));
    }

    public boolean showNativeAd(org.galvalor.stark.openapi.p nativeAds) {
        if (!adShowing) {
            // Cleared so that a later showBanner with the previous item is not skipped as a
            // duplicate.
            currentBanner = null;
            LargeBADView largeBADView = new LargeBADView(getContext());
            largeBADView.setNativeAd(nativeAds);
            largeBADView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, bannerHeight));
            container.addView(largeBADView);
            currentAdView = largeBADView;
            animator.start();
            return true;
        }

        return false;
    }

    public void showBanner(BannerItem bannerItem) {
        // Compares by reference, so an equal but distinct BannerItem still adds a new card.
        if (currentBanner != null && bannerItem != null) {
            if (currentBanner == bannerItem) {
                return;
            }
        }
        // Only an Activity context is checked; a finishing or destroyed activity gets no new card
        // and no show event.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (activity.isFinishing()) {
                return;
            }
            if (activity.isDestroyed()) {
                return;
            }
        }
        if (!adShowing) {
            currentBanner = bannerItem;

            LargeBADView largeBADView = new LargeBADView(getContext());
            largeBADView.setHomeBannerBean(bannerItem);
            largeBADView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, bannerHeight));
            container.addView(largeBADView);
            currentAdView = largeBADView;
            animator.start();

            // An empty id is logged as "0".
            EventTracker.logCardShow("banner_card", "home_page", TextUtils.isEmpty(bannerItem.id) ? "0" : bannerItem.id);
        }
    }
}
