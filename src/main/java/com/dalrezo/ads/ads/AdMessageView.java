/*
 * Provides a self-contained native ad view that inflates its layout by resource name, hides
 * itself, and starts loading a mediated native ad with itself as the listener. When a channel
 * delivers an ad, onAdLoaded clears the icon, media and ad-choice containers and fills the title,
 * body, call-to-action, icon and media views using that channel's SDK types. It then registers the
 * views for clicks and makes the view visible. A click triggers a reload, which runs onAdLoaded
 * again with new content. Any setup failure in initView hides the view with GONE.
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
import com.chipoconfix.channel.doubleclickforpublisher.DfpNativeAdMatrix;
import com.chipoconfix.channel.doubleclickforpublisher.DfpNativeOptions;
import com.chipoconfix.channel.fan.FANNativeAdMatrix;
import com.chipoconfix.channel.fan.FANNativeOptions;
import com.chipoconfix.nativead.GenericNativeAd;
import com.chipoconfix.nativead.MatrixNativeAd;
import com.chipoconfix.nativead.MatrixNativeAdListener;
import com.chipokonfig.glob.DalrezoConfApp;
import com.chipokonfig.glob.DalrezoConfNode;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class AdMessageView extends LinearLayout implements MatrixNativeAdListener {
  private LinearLayout mLayoutAdChoice;
  private LinearLayout mLayoutIcon;
  private TextView mNativeTitle;
  private TextView mNativeBody;
  private Button mNativeCTA;
  private LinearLayout mLayoutContentAd;
  private LinearLayout mLayoutRootAd;
  /**
   * Screen width in pixels. It stays 0 if measuring the display fails, and it sets the media area
   * height in initView.
   */
  private int mScreenWith;
  private LinearLayout mLayoutMediaView;
  private MatrixNativeAd matrixNativeAd;
  /**
   * Read when the instance is created, before any constructor body runs, so preloadAd can use it
   * from initView.
   */
  DalrezoConfNode configNode = DalrezoConfApp.get().getNode1();

  public AdMessageView(Context context) {
    super(context);
    initView();
  }

  public AdMessageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public AdMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  public AdMessageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView();
  }

  /**
   * Measuring runs first so the media height can be computed after inflation. When measuring
   * fails, the width stays 0 and setup continues, which gives a media area of height 0.
   */
  private void initView() {
    try {
      DisplayMetrics displayMetrics = new DisplayMetrics();
      WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
      wm.getDefaultDisplay().getMetrics(displayMetrics);
      mScreenWith = displayMetrics.widthPixels;
    } catch (Exception e) {
      try {
        e.printStackTrace();
      } catch (Exception printError) {
        printError.printStackTrace();
        setVisibility(GONE);
        return;
      }
    }
    try {
      // The layout and every view id are looked up by name at runtime. A name with no matching
      // resource yields id 0, and a missing root view then throws at mLayoutRootAd.setVisibility,
      // which is caught below and hides the view with GONE.
      inflate(getContext(),
        getResources().getIdentifier("ex_ad_view", "layout", getContext().getPackageName()),
        this);
      mLayoutIcon = findViewById(getId("native_ad_icon"));
      mNativeTitle = findViewById(getId("native_ad_title"));
      mNativeBody = findViewById(getId("native_ad_body"));
      mNativeCTA = findViewById(getId("native_cta"));
      mLayoutAdChoice = findViewById(getId("native_adchoice_view"));
      mLayoutContentAd = findViewById(getId("layout_content_ad"));
      mLayoutRootAd = findViewById(getId("root_ad_view"));
      mLayoutMediaView = findViewById(getId("native_layout_media"));
      if (mLayoutMediaView != null) {
        // Media area keeps a 16:9 ratio of the screen width
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (mScreenWith / 16) * 9);
        mLayoutMediaView.setLayoutParams(params);
        mLayoutMediaView.requestLayout();
      }
      // Both this view and the root stay invisible, still taking up space, until onAdLoaded binds
      // an ad and sets them back to VISIBLE.
      setVisibility(INVISIBLE);
      mLayoutRootAd.setVisibility(INVISIBLE);
      // Runs last so the view fields are assigned before any listener callback can use them.
      preloadAd();
    } catch (Exception e) {
      e.printStackTrace();
      setVisibility(GONE);
    }
  }

  /**
   * Builds the mediated native ad with this view as its listener. Each enabled flag defaults to
   * true, and the priority string falls back to SPConstant.DEF_AD_PRIORITY.
   */
  private void preloadAd() {
    DalrezoConfNode extraNode = DalrezoConfApp.getNode(getContext(), "node2");
    String facebookUnitId = configNode.getEString("fan_nt_message");
    configNode.getEString("gad_nt_message");
    String dfpId = configNode.getString("dfp_nt_message", "YOUR_ADMOB_NATIVE_UNIT_ID");
    matrixNativeAd = new MatrixNativeAd.Builder(getContext())
      .setEnabled(extraNode.getBool("extra_nt_message_live", true))
      .setAdMobOptions(
        new AdMobNativeOptions.Builder()
          .setAdUnitId("YOUR_ADMOB_NATIVE_UNIT_ID")
          .setEnabled(configNode.getBool("gad_nt_message_live", true))
          .build()
      )
      .setFANOptions(
        new FANNativeOptions.Builder()
          .setAdUnitId(TextUtils.isEmpty(facebookUnitId) ? "" : facebookUnitId)
          .setEnabled(configNode.getBool("fan_nt_message_live", true))
          .build()
      ).setDfpOptions(
        new DfpNativeOptions.Builder()
          .setAdUnitId(dfpId)
          .setEnabled(configNode.getBool("dfp_nt_message_live", true))
          .build()
      )
      .setAdPriority(configNode.getString("netPriority", SPConstant.DEF_AD_PRIORITY))

      .setListener(this).build();
    matrixNativeAd.load();
  }

  /**
   * Resolves a view id by name within the app's package, or returns 0 when no such id exists.
   */
  private int getId(String string) {
    return getResources().getIdentifier(string, "id", getContext().getPackageName());
  }

  @Override public void onAdImpression(GenericNativeAd genericNativeAd) {
  }

  /**
   * Loads new content after every click, and onAdLoaded then replaces the clicked ad in the same
   * views.
   */
  @Override public void onAdClicked(GenericNativeAd genericNativeAd) {
    matrixNativeAd.reload();
  }

  @Override public void onAdLoaded(GenericNativeAd genericNativeAd) {
    // Each case casts the wrapper to its channel's type. Any exception is printed and leaves the
    // views as they were, and channels not listed are ignored.
    switch (genericNativeAd.getChannel()) {
      case GAD:
      case DFP:
        Channel channel = genericNativeAd.getChannel();
        Log.i("NativeAdsView", "Chanel: " + channel);
        try {
          // GAD and DFP both yield a UnifiedNativeAd, so one binding path serves both channels.
          UnifiedNativeAd nativeAdMatrix = (UnifiedNativeAd)
            (channel == Channel.GAD ? ((AdMobNativeAdMatrix) genericNativeAd).getNativeAd()
              : ((DfpNativeAdMatrix) genericNativeAd).getNativeAd());

          // Clearing first stops a reload from stacking new views on old ones. Clearing the root
          // also removes the previous UnifiedNativeAdView.
          mLayoutMediaView.removeAllViews();
          mLayoutIcon.removeAllViews();
          mLayoutAdChoice.removeAllViews();
          mLayoutRootAd.removeAllViews();
          mNativeTitle.setText(nativeAdMatrix.getHeadline());
          mNativeBody.setText(nativeAdMatrix.getBody());
          mNativeCTA.setText(nativeAdMatrix.getCallToAction());
          UnifiedNativeAdView adView = new UnifiedNativeAdView(getContext());
          adView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
          com.google.android.gms.ads.formats.MediaView mediaView =
            new com.google.android.gms.ads.formats.MediaView(getContext());
          mLayoutMediaView.addView(mediaView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
          ImageView iconImage = new ImageView(getContext());
          mLayoutIcon.addView(iconImage, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
          com.google.android.gms.ads.formats.NativeAd.Image icon = nativeAdMatrix.getIcon();
          if (icon != null && icon.getDrawable() != null) {
            iconImage.setImageDrawable(icon.getDrawable());
          }
          adView.setHeadlineView(mNativeTitle);
          adView.setMediaView(mediaView);
          adView.setCallToActionView(mNativeCTA);
          adView.setBodyView(mNativeBody);
          adView.setIconView(iconImage);
          // Called after all asset views are assigned so the ad view knows which children to
          // track.
          adView.setNativeAd(nativeAdMatrix);
          // Move the content layout inside the AdMob ad view
          ViewGroup parent = (ViewGroup) mLayoutContentAd.getParent();
          if (parent != null) {
            parent.removeView(mLayoutContentAd);
          }
          adView.addView(mLayoutContentAd);
          mLayoutRootAd.addView(adView);

          setVisibility(VISIBLE);
          mLayoutRootAd.setVisibility(View.VISIBLE);
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      case FAN:
        try {
          // Title shows the advertiser name. The title, CTA and body are the clickable views, and
          // the content layout is registered as the ad container.
          NativeAd nativeAdMatrix = (NativeAd) ((FANNativeAdMatrix) genericNativeAd).getNativeAd();
          mLayoutMediaView.removeAllViews();
          mLayoutAdChoice.removeAllViews();
          mLayoutIcon.removeAllViews();

          // Inserted at index 0 so the ad options view comes first in the ad-choice container.
          mLayoutAdChoice.addView(new AdOptionsView(getContext(), nativeAdMatrix, null), 0);
          mNativeTitle.setText(nativeAdMatrix.getAdvertiserName());
          mNativeCTA.setText(nativeAdMatrix.getAdCallToAction());
          mNativeBody.setText(nativeAdMatrix.getAdBodyText());
          List<View> clickableViews = new ArrayList<>();
          clickableViews.add(mNativeTitle);
          clickableViews.add(mNativeCTA);
          clickableViews.add(mNativeBody);
          ImageView adIcon = new ImageView(getContext());
          MediaView mediaView = new MediaView(getContext());
          LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
          mLayoutIcon.addView(adIcon, layoutParams);
          mLayoutMediaView.addView(mediaView, layoutParams);
          nativeAdMatrix.registerViewForInteraction(mLayoutContentAd, mediaView, adIcon, clickableViews);

          setVisibility(VISIBLE);
          mLayoutRootAd.setVisibility(View.VISIBLE);
        } catch (Exception e) {
          e.printStackTrace();
        }

        break;
      // Text for this channel comes from the store listing keyed "default". The banner and icon
      // load asynchronously from their URLs.
      case CP:
        try {
          com.nortetro.nativead.NativeAd nativeAdMatrix =
            (com.nortetro.nativead.NativeAd) ((CpNativeAdMatrix) genericNativeAd).getNativeAd();
          mLayoutIcon.removeAllViews();
          mLayoutAdChoice.removeAllViews();
          mLayoutMediaView.removeAllViews();

          Ad ad = nativeAdMatrix.getAd();
          mLayoutMediaView.removeAllViews();
          ImageView bannerImage = new ImageView(getContext());
          mLayoutMediaView.addView(bannerImage, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
          Map<String, StoreListingItem> storeListing = ad.getStoreListing();
          // Only the "default" store listing is shown
          if (storeListing == null || storeListing.get("default") == null) {
            return;
          }
          ImageView iconImage = new ImageView(getContext());
          mLayoutIcon.addView(iconImage, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
          loadImage(ad.getBanner(), bannerImage);
          loadImage(ad.getIcon(), iconImage);
          // The null check above has already run, so these calls pass unless the map changes in
          // between.
          mNativeTitle.setText(Objects.requireNonNull(storeListing.get("default")).getTitle());
          mNativeBody.setText(Objects.requireNonNull(storeListing.get("default")).getDesc());
          mNativeCTA.setText(Objects.requireNonNull(storeListing.get("default")).getCta());
          nativeAdMatrix.registerInteractionViews(mNativeTitle, mNativeBody, mNativeCTA, iconImage, bannerImage);

          setVisibility(VISIBLE);
          mLayoutRootAd.setVisibility(View.VISIBLE);
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
    }
  }

  /**
   * Empty or null URLs are skipped. Otherwise Picasso fetches the image and sets it on the
   * ImageView later, off the calling thread.
   */
  private void loadImage(String url, final ImageView imageView) {
    if (!TextUtils.isEmpty(url)) {
      Picasso.get().load(url).into(imageView);
    }
  }

  @Override
  public void onAdFailedToLoad(GenericNativeAd nativeAd, Channel channel, String message, int status) {
    // Only logs the failure. If no earlier ad loaded, the view stays invisible but keeps its
    // space.
    Log.i("NativeAdsView", "Chanel: " + channel + " status: " + status + " message " + message);
  }
}
