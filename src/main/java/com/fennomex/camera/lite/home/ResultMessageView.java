/*
 * A native ad card for the result screen that stays hidden until an ad has been loaded and bound.
 * Construction inflates a layout found by name, caches its child views, hides itself and requests
 * an ad through an AdLoader whose callback builds a UnifiedNativeAdView around the cached views. A
 * remote config flag can disable loading, leaving the card hidden. The held ad is destroyed on
 * detach and requested again on the next attach, and a click on the ad triggers a fresh request.
 */
package com.fennomex.camera.lite.home;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chipokonfig.glob.DalrezoConfApp;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class ResultMessageView extends LinearLayout {

    public ResultMessageView(Context context) {
        super(context);
        initView();
    }

    public ResultMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ResultMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Screen width in pixels for sizing the media area; it remains 0 when the display lookup
     * throws.
     */
    private int mScreenWith;

    private void initView() {
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            manager.getDefaultDisplay().getMetrics(displayMetrics);
            mScreenWith = displayMetrics.widthPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            inflate(getContext(), getResources().getIdentifier("mes_center_ad_banner_pd", "layout", getContext().getPackageName()), this);
            mAdIcon = (ImageView) findViewById(getId("native_ad_icon"));
            mNativeTitle = (TextView) findViewById(getId("native_ad_title"));
            mNativeCTA = (Button) findViewById(getId("native_cta"));
            mNativeAdChoiceView = (LinearLayout) findViewById(getId("native_adchoice_view"));
            mLayoutContentAd = (LinearLayout) findViewById(getId("layout_content_ad"));
            mLayoutRootAd = (LinearLayout) findViewById(getId("root_ad_view"));
            mLayoutMediaview = (LinearLayout) findViewById(getId("native_layout_media"));
            if(mLayoutMediaview != null){
                // Integer math gives a 16:9 height, for example a 720 px wide screen gives 720 /
                // 16 = 45, then 45 * 9 = 405 px; a width of 0 yields a zero-height area.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mScreenWith / 16 * 9);
                mLayoutMediaview.setLayoutParams(params);
                mLayoutMediaview.requestLayout();
            }
            // Hidden before the request so nothing shows while loading or after a failure; the
            // loaded callback reveals it.
            setVisibility(View.GONE);
            loadAd();
        } catch (Exception ex) {
            ex.printStackTrace();
            // A failure while inflating or looking up views hides the card instead of failing
            // construction.
            setVisibility(View.GONE);
        }
    }

    //admob
    public AdLoader admobAdLoader;
    public ImageView mAdIcon;
    public TextView mNativeTitle;
    public Button mNativeCTA;
    public LinearLayout mNativeAdChoiceView;
    public LinearLayout mLayoutContentAd;
    public LinearLayout mLayoutRootAd;
    public LinearLayout mLayoutMediaview;
    /**
     * The ad bound to the view, destroyed when replaced or when the view is detached.
     */
    private UnifiedNativeAd mNativeAd;
    /**
     * True only after a held ad was destroyed on detach; onAttachedToWindow reads it to decide on
     * a reload.
     */
    private boolean mAdReleased;

    private void loadAd() {
        // The flag defaults to true, so ads load unless config disables them; when disabled, no
        // loader exists and the card stays hidden.
        boolean isLive = DalrezoConfApp.get().getNode1().getBool("gad_nt_result_live", true);
        if (isLive) {
            admobAdLoader = new AdLoader.Builder(getContext(), "YOUR_ADMOB_RESULT_NATIVE_AD_UNIT_ID")
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                            try{
                                // Any previous ad is destroyed before the new one is stored.
                                if (mNativeAd != null) {
                                    mNativeAd.destroy();
                                }
                                mNativeAd = unifiedNativeAd;
                                setVisibility(View.VISIBLE);
                                mLayoutRootAd.setVisibility(View.VISIBLE);
                                // Removing the root's children discards the ad view from an
                                // earlier load, so each load shows exactly one ad view.
                                mLayoutRootAd.removeAllViews();
                                mNativeAdChoiceView.removeAllViews();
                                mNativeTitle.setText(unifiedNativeAd.getHeadline());
                                mNativeCTA.setText(unifiedNativeAd.getCallToAction());
                                UnifiedNativeAdView mAdView = new UnifiedNativeAdView(getContext());
                                mAdView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                NativeAd.Image mImage = unifiedNativeAd.getIcon();
                                if (mImage != null && mImage.getDrawable() != null)
                                    mAdIcon.setImageDrawable(mImage.getDrawable());
                                if (mLayoutMediaview != null) {
                                    mLayoutMediaview.removeAllViews();
                                    MediaView mediaView = new MediaView(getContext());
                                    mLayoutMediaview.addView(mediaView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                    mAdView.setMediaView(mediaView);
                                }
                                // Asset views are registered with the ad view and then the ad is
                                // set, so the SDK ties these views to this ad.
                                mAdView.setHeadlineView(mNativeTitle);
                                mAdView.setCallToActionView(mNativeCTA);
                                mAdView.setIconView(mAdIcon);
                                mAdView.setNativeAd(unifiedNativeAd);
                                // A view can have only one parent, so the content layout is taken
                                // out of its current parent, the inflated layout or the previous
                                // ad view, before it is added to the new ad view.
                                ViewGroup parent = (ViewGroup) mLayoutContentAd.getParent();
                                if (parent != null) {
                                    parent.removeView(mLayoutContentAd);
                                }
                                mAdView.addView(mLayoutContentAd);
                                mLayoutRootAd.addView(mAdView);
                            } catch (Exception e){
                                e.printStackTrace();
                                Log.i("HomeMessageView","Message: "+e.getMessage());
                                setVisibility(View.GONE);
                            }
                        }
                    }).withAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            // Handle the failure by logging and hiding the view.
                            Log.i("HomeMessageView","Message: "+errorCode);
                            // A failed request hides the card and schedules no retry from here.
                            setVisibility(View.GONE);
                        }

                        // Clicking the ad issues a new request on the same loader, so the card is
                        // refilled when that ad arrives.
                        @Override
                        public void onAdClicked() {
                            // reload
                            admobAdLoader.loadAd(new AdRequest.Builder().build());
                        }
                    }).build();
            admobAdLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reloads only if an ad was destroyed on detach; a card whose request failed is not
        // retried on reattach.
        if (mAdReleased && admobAdLoader != null) {
            mAdReleased = false;
            admobAdLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching frees the held ad and hides the card; mAdReleased makes the next attach
        // request a replacement.
        if (mNativeAd != null) {
            mNativeAd.destroy();
            mNativeAd = null;
            mAdReleased = true;
            setVisibility(View.GONE);
        }
    }

    /**
     * Looks up a view id by resource name; getIdentifier returns 0 if the package has no such id.
     */
    private int getId(String idName) {
        return getResources().getIdentifier(idName, "id", getContext().getPackageName());
    }
}
