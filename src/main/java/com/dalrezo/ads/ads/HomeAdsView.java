/*
 * Shows one native ad on the home screen inside a layout that is found by name at runtime.
 * Construction reads the screen width, inflates the layout, hides the view, then builds a
 * MatrixNativeAd over four channels from remote config and loads it. The view is its own listener,
 * so onAdLoaded gets whichever channel answered. It fills the shared title, body, call-to-action,
 * icon and media slots in that channel's own way, then makes the view visible. A click reloads the
 * ad, which calls onAdLoaded again, so each branch first clears the containers it refills.
 */
package com.dalrezo.ads.ads;

import android.content.Context;
import android.text.TextUtils;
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

import com.dalrezo.ads.SPConstant;
import com.nortetro.entity.Ad;
import com.nortetro.entity.StoreListingItem;
import com.chipoconfix.Channel;
import com.chipoconfix.channel.admob.AdMobNativeAdMatrix;
import com.chipoconfix.channel.admob.AdMobNativeOptions;
import com.chipoconfix.channel.cp.CpNativeAdMatrix;
import com.chipoconfix.channel.cp.CpNativeOptions;
import com.chipoconfix.channel.doubleclickforpublisher.DfpNativeAdMatrix;
import com.chipoconfix.channel.doubleclickforpublisher.DfpNativeOptions;
import com.chipoconfix.channel.fan.FANNativeAdMatrix;
import com.chipoconfix.channel.fan.FANNativeOptions;
import com.chipoconfix.nativead.GenericNativeAd;
import com.chipoconfix.nativead.MatrixNativeAd;
import com.chipoconfix.nativead.MatrixNativeAdListener;
import com.chipokonfig.glob.DalrezoConfApp;
import com.chipokonfig.glob.DalrezoConfNode;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class HomeAdsView extends LinearLayout implements MatrixNativeAdListener {
    /**
     * Field initializers run before each constructor body, so this node is already set when
     * initView calls preloadAd; it supplies most channel keys and switches and the priority
     * string.
     */
    DalrezoConfNode configNode = DalrezoConfApp.get().getNode1();
    private LinearLayout mLayoutIcon;
    private TextView mNativeTitle;
    private TextView mNativeBody;
    private LinearLayout mLayoutAdChoice;
    private LinearLayout mLayoutContentAd,mLayoutMediaView;
    private Button mNativeCTA;
    /**
     * mScreenWith stays 0 if reading the display metrics fails, and the media height computed from
     * it is then 0. Each constructor passes its arguments to the matching LinearLayout constructor
     * and then runs initView, so all four end in the same state.
     */
    private int mScreenWith;public HomeAdsView(Context context) {
        super(context);
        initView();
    }
    /**
     * Built in preloadAd and used again by onAdClicked to fetch the next ad.
     */
    private MatrixNativeAd matrixNativeAd;
    /**
     * Outer container that stays hidden until an ad is bound; the GAD/DFP branch clears it and
     * places the platform ad view inside it.
     */
    private LinearLayout mLayoutRootAd;

    public HomeAdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeAdsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public HomeAdsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(metrics);
            mScreenWith = metrics.widthPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The layout and view ids are looked up by name through getIdentifier. If anything in this
        // block throws, the whole view becomes GONE so it takes no space.
        try {
            inflate(getContext(), getResources()
                    .getIdentifier("fb_ad_view", "layout", getContext().getPackageName()), this);

            mLayoutIcon = (LinearLayout) findViewById(getId("native_ad_icon"));
            mNativeTitle = (TextView) findViewById(getId("native_ad_title"));
            mNativeBody = (TextView) findViewById(getId("native_ad_body"));
            mNativeCTA = (Button) findViewById(getId("native_cta"));
            mLayoutAdChoice = (LinearLayout) findViewById(getId("native_adchoice_view"));
            mLayoutContentAd = (LinearLayout) findViewById(getId("layout_content_ad"));
            mLayoutRootAd = (LinearLayout) findViewById(getId("root_ad_view"));
            mLayoutMediaView = (LinearLayout) findViewById(getId("native_layout_media"));
            if (mLayoutMediaView != null) {
                // Gives the media area a 16:9 height from the screen width using integer division,
                // e.g. 1080 / 16 = 67, and 67 * 9 = 603 pixels.
                mLayoutMediaView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mScreenWith / 16 * 9));
                mLayoutMediaView.requestLayout();
            }
            // INVISIBLE rather than GONE keeps the space reserved while the ad loads; a successful
            // onAdLoaded branch switches both this view and the root to VISIBLE.
            this.setVisibility(View.INVISIBLE);
            mLayoutRootAd.setVisibility(View.INVISIBLE);
            // Loading starts only after every slot has been looked up, because the load callbacks
            // write into those fields.
            preloadAd();
        } catch (Exception e) {
            e.printStackTrace();
            this.setVisibility(View.GONE);
        }
    }
    private void preloadAd() {
        // Two config nodes are used: node2 holds the overall switch, which is also the CP switch,
        // and configNode holds the keys and switches of the other channels. Every switch defaults
        // to true when absent, and an empty FAN key is passed on as an empty string.
        DalrezoConfNode node = DalrezoConfApp.getNode(getContext(), "node2");
        final String fanKey = configNode.getEString("fan_nt_home");
        final String gad = configNode.getEString("gad_nt_home");
        // The AdMob unit id is fixed, while the DFP unit comes from config with the same fallback.
        // The priority string handed to the builder comes from netPriority, falling back to
        // SPConstant.DEF_AD_PRIORITY.
        matrixNativeAd = new MatrixNativeAd.Builder(getContext())
                .setEnabled(node.getBool("extra_nt_home_live", true))
                .setAdMobOptions(new AdMobNativeOptions.Builder()
                        .setAdUnitId("ca-app-pub-0000000000000000/0000000000")
                        .setEnabled(configNode.getBool("gad_nt_home_live", true))
                        .build())
                .setFANOptions(new FANNativeOptions.Builder()
                        .setAdUnitId(TextUtils.isEmpty(fanKey) ? "" : fanKey)
                        .setEnabled(configNode.getBool("fan_nt_home_live", true))
                        .build())
                .setCpOptions(new CpNativeOptions.Builder()
                        .setAdUnitId("result")
                        .setEnabled(node.getBool("extra_nt_home_live", true))
                        .build())
                .setDfpOptions(new DfpNativeOptions.Builder()
                        .setAdUnitId(configNode.getString("dfp_nt_home", "ca-app-pub-0000000000000000/0000000000"))
                        .setEnabled(configNode.getBool("dfp_nt_home_live", true))
                        .build())
                .setAdPriority(configNode.getString("netPriority", SPConstant.DEF_AD_PRIORITY))
                .setListener(this)
                .build();
        matrixNativeAd.load();
    }
    /**
     * Resolves a view id by resource name in this app's package; getIdentifier returns 0 when no
     * such id exists.
     */
    private int getId(String name) {
        return getResources().
                getIdentifier(name, "id", getContext().getPackageName());
    }
    @Override
    public void onAdImpression(GenericNativeAd genericNativeAd) {

    }
    @Override
    public void onAdClicked(GenericNativeAd genericNativeAd) {

        // A click asks the matrix for a fresh ad, which arrives again through onAdLoaded and
        // replaces the views built for the previous one.
        matrixNativeAd.reload();
    }
    @Override
    public void onAdLoaded(GenericNativeAd genericNativeAd) {
        // Each branch casts the generic ad to its channel's wrapper to reach the underlying SDK
        // object. Channels not listed here do nothing, so the view keeps its current visibility.
        switch (genericNativeAd.getChannel()) {
            case FAN:
                try {
                    final com.facebook.ads.NativeAd fanNative = (com.facebook.ads.NativeAd) ((FANNativeAdMatrix) genericNativeAd).getNativeAd();
                    // Clearing first stops repeated loads from stacking old media, icon or
                    // ad-choice views.
                    mLayoutMediaView.removeAllViews();
                    mLayoutAdChoice.removeAllViews();
                    mLayoutIcon.removeAllViews();
                    // The ad options view is placed at index 0 of the ad-choice slot.
                    final com.facebook.ads.AdOptionsView adOptionsView = new com.facebook.ads.AdOptionsView(getContext(), (com.facebook.ads.NativeAd) fanNative, null);
                    mLayoutAdChoice.addView(adOptionsView, 0);
                    mNativeTitle.setText(fanNative.getAdvertiserName());
                    mNativeCTA.setText(fanNative.getAdCallToAction());
                    mNativeBody.setText(fanNative.getAdBodyText());
                    // Create a list of clickable views
                    List<View> clickableViews = new ArrayList<>();
                    // Title, call-to-action and body become clickable; icon and media are passed
                    // separately to registerViewForInteraction.
                    clickableViews.add(mNativeTitle);
                    clickableViews.add(mNativeCTA);
                    clickableViews.add(mNativeBody);
                    ImageView nativeAdIcon = new ImageView(getContext());
                    com.facebook.ads.MediaView mMediaView = new com.facebook.ads.MediaView(getContext());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    mLayoutIcon.addView(nativeAdIcon, layoutParams);
                    mLayoutMediaView.addView(mMediaView, layoutParams);
                    // mLayoutContentAd is the root view the Facebook SDK attaches the ad's
                    // interaction handling to.
                    fanNative.registerViewForInteraction(mLayoutContentAd, mMediaView, nativeAdIcon, clickableViews);
                    this.setVisibility(View.VISIBLE);
                    mLayoutRootAd.setVisibility(View.VISIBLE);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case GAD:
            case DFP:
                // Both channels deliver a UnifiedNativeAd, so only the wrapper cast differs
                // between them.
                final Channel channel = genericNativeAd.getChannel();
                Log.i("NativeAdsView", "Chanel: " + channel);
                try {
                    com.google.android.gms.ads.formats.UnifiedNativeAd gadNative = null;
                    if (channel == Channel.GAD) {
                        gadNative = (com.google.android.gms.ads.formats.UnifiedNativeAd) ((AdMobNativeAdMatrix) genericNativeAd).getNativeAd();
                    } else {
                        gadNative = (com.google.android.gms.ads.formats.UnifiedNativeAd) ((DfpNativeAdMatrix) genericNativeAd).getNativeAd();
                    }
                    mLayoutMediaView.removeAllViews();
                    mLayoutIcon.removeAllViews();
                    mLayoutAdChoice.removeAllViews();
                    // Clearing the root removes the UnifiedNativeAdView built by a previous load.
                    mLayoutRootAd.removeAllViews();
                    mNativeTitle.setText(gadNative.getHeadline());
                    mNativeBody.setText(gadNative.getBody());
                    mNativeCTA.setText(gadNative.getCallToAction());
                    com.google.android.gms.ads.formats.UnifiedNativeAdView adView = new com.google.android.gms.ads.formats.UnifiedNativeAdView(getContext());
                    adView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
                    com.google.android.gms.ads.formats.MediaView admobMediaView = new com.google.android.gms.ads.formats.MediaView(getContext());
                    mLayoutMediaView.addView(admobMediaView, new LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.MATCH_PARENT));
                    ImageView admobIcon = new ImageView(getContext());
                    mLayoutIcon.addView(admobIcon, new LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.MATCH_PARENT));
                    // The icon is optional; when it or its drawable is missing, the icon ImageView
                    // stays empty.
                    com.google.android.gms.ads.formats.NativeAd.Image icon = gadNative.getIcon();
                    if (icon != null && icon.getDrawable() != null) {
                        admobIcon.setImageDrawable(icon.getDrawable());
                    }
                    // These setters tell the ad view which child shows which asset; setNativeAd
                    // then binds the ad to them.
                    adView.setHeadlineView(mNativeTitle);
                    adView.setMediaView(admobMediaView);
                    adView.setCallToActionView(mNativeCTA);
                    adView.setBodyView(mNativeBody);
                    adView.setIconView(admobIcon);
                    adView.setNativeAd(gadNative);
                    // Android's addView throws if the child already has a parent, so the content
                    // layout is detached first. It then moves into adView, which is itself placed
                    // in the root.
                    ViewGroup parent = (ViewGroup) mLayoutContentAd.getParent();
                    if(parent != null) parent.removeView(mLayoutContentAd);
                    adView.addView(mLayoutContentAd);
                    mLayoutRootAd.addView(adView);
                    this.setVisibility(View.VISIBLE);
                    mLayoutRootAd.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case CP:
                try {
                    com.nortetro.nativead.NativeAd cpNative = (com.nortetro.nativead.NativeAd) ((CpNativeAdMatrix) genericNativeAd).getNativeAd();
                    mLayoutIcon.removeAllViews();
                    mLayoutAdChoice.removeAllViews();
                    mLayoutMediaView.removeAllViews();
                    Ad ad = cpNative.getAd();
                    mLayoutMediaView.removeAllViews();
                    ImageView nviBanner = new ImageView(getContext());
                    mLayoutMediaView.addView(nviBanner, new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    Map<String, StoreListingItem> storeListing = ad.getStoreListing();
                    // The ad is shown only when the store listing has a "default" entry. Otherwise
                    // the slots are cleared but visibility is not changed, so on a first load the
                    // view stays invisible.
                    if (storeListing != null && storeListing.get("default") != null) {
                        ImageView nviIcon = new ImageView(getContext());
                        mLayoutIcon.addView(nviIcon, new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                        // Images load asynchronously through Picasso, so the texts and views are
                        // bound before the pictures appear.
                        loadImage(ad.getBanner(), nviBanner);
                        loadImage(ad.getIcon(), nviIcon);
                        mNativeTitle.setText(Objects.requireNonNull(storeListing.get("default")).getTitle());
                        mNativeBody.setText(Objects.requireNonNull(storeListing.get("default")).getDesc());
                        mNativeCTA.setText(Objects.requireNonNull(storeListing.get("default")).getCta());
                        // Registers title, body, call-to-action, icon and banner as the CP ad's
                        // interaction views.
                        cpNative.registerInteractionViews(
                                mNativeTitle,
                                mNativeBody,
                                mNativeCTA,
                                nviIcon,
                                nviBanner
                        );
                        this.setVisibility(View.VISIBLE);
                        mLayoutRootAd.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Skips null or empty URLs, leaving the ImageView blank instead of starting a Picasso request.
     */
    private void loadImage(String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url))
            Picasso.get().load(url).into(imageView);
    }

    /**
     * A failure is only logged, and the view's visibility is left as it is.
     */
    @Override
    public void onAdFailedToLoad(GenericNativeAd genericNativeAd,
                                 Channel channel, String message, int status) {
        Log.i("NativeAdsView", "Chanel: " + channel + " status: " + status + " message " + message);
    }
}
