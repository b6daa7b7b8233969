/*
 * Binds a MoPub native ad's visuals into a NativeStaticViewHolder. bindBanner puts the banner view
 * of a MoPub or AdMob medium banner native into the ad-choice container. The other three bind
 * methods all go through bindStatic with the two image URLs. bindStatic fills the media view with
 * a center-cropped image of the main URL and hands the icon URL to the icon view.
 */
package org.galvalor.stark.mopub.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mopub.nativeads.AdmobMediumBannerNative;
import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.FacebookNative;
import com.mopub.nativeads.GooglePlayServicesNative;
import com.mopub.nativeads.MopubMediumBannerNative;
import com.mopub.nativeads.NativeAd;

import org.galvalor.stark.core.natives.NativeStaticViewHolder;
import org.galvalor.stark.openapi.ImageLoader;

import java.util.List;

/**
 * Puts a MoPub native ad's images into the bound views: the main image into the media view, the
 * icon into the icon view, or for banner types the banner into the ad-choice container.
 */
class MopubNativeBinder {
    private final Context context;
    private final NativeStaticViewHolder holder;
    private final NativeAd nativeAd;

    MopubNativeBinder(Context context, NativeStaticViewHolder holder, NativeAd nativeAd) {
        this.context = context;
        this.holder = holder;
        this.nativeAd = nativeAd;
    }

    /**
     * Does nothing when the holder has no ad-choice container. Any base ad that is not a
     * MopubMediumBannerNative.NativeBannerAd is cast to AdmobMediumBannerNative.AdmobBannerAd, so
     * only these two types may reach this method.
     */
    void bindBanner() {
        ViewGroup container = holder.getAdChoiceViewGroup();
        if (container == null) {
            return;
        }
        // Emptying the container first keeps a single banner in it when the same holder is bound
        // again.
        container.removeAllViews();
        BaseNativeAd ad = nativeAd.getBaseNativeAd();
        View banner = ad instanceof MopubMediumBannerNative.NativeBannerAd ? ((MopubMediumBannerNative.NativeBannerAd) ad).getBannerView()
                : ((AdmobMediumBannerNative.AdmobBannerAd) ad).getBannerView();
        container.addView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The media and icon parts are skipped independently when their view is missing. The media
     * view is emptied before a new ImageView goes in, so a rebind replaces the picture instead of
     * stacking a second one.
     */
    void bindStatic(String mainImageUrl, String iconImageUrl) {
        if (holder.getMediaView() != null) {
            holder.getMediaView().removeAllViews();
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.load(image, mainImageUrl);
            holder.getMediaView().addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (holder.getAdIconView() != null) {
            // The icon view is given the holder along with the URL and does the loading itself.
            holder.getAdIconView().loadImage(holder, iconImageUrl);
        }
    }

    /**
     * Gives the same result as bindDefault: only the two image URLs decide what is shown.
     */
    void bindFacebook(FacebookNative.FacebookStaticNativeAd ad, String mainImageUrl, String iconImageUrl, String mediaViewName, String iconViewName) {
        bindStatic(mainImageUrl, iconImageUrl);
    }

    /**
     * Like bindFacebook, this reduces to bindStatic with the main and icon URLs.
     */
    void bindGooglePlay(GooglePlayServicesNative.GooglePlayServicesNativeAd ad, List clickViews, String mainImageUrl, String iconImageUrl) {
        bindStatic(mainImageUrl, iconImageUrl);
    }

    void bindDefault(String mainImageUrl, String iconImageUrl) {
        bindStatic(mainImageUrl, iconImageUrl);
    }
}
