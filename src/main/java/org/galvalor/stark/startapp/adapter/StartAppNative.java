/*
 * Adapts StartApp native ads to the framework's native interface. init stores the context and
 * sends message 1 to a NativeInitHandler on the main looper, and initSdk initialises the SDK from
 * the configured app id. loadAd creates a StartAppNativeLoader, which passes consent to the SDK
 * and loads a StartAppNativeAd with default NativeAdPreferences and a NativeLoadListener. On
 * success the loader wraps that ad in a StartAppStaticNativeAd. The wrapper copies text, rating
 * and image URLs from the first returned ad, fills the icon and media views in onPrepare and
 * registers views for clicks.
 */
package org.galvalor.stark.startapp.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.natives.NativeAdLoader;
import org.galvalor.stark.core.natives.NativeListener;
import org.galvalor.stark.core.natives.NativeStaticViewHolder;
import org.galvalor.stark.core.natives.NativeRequest;
import org.galvalor.stark.core.natives.StaticNativeAd2;
import org.galvalor.stark.openapi.AdType;
import org.galvalor.stark.openapi.ConsentConfig;
import org.galvalor.stark.openapi.ImageLoader;
import org.galvalor.stark.config.ConfigReader;

public class StartAppNative extends BaseCustomNetWork<NativeRequest, NativeListener> {

    /**
     * Only the loader from the latest loadAd call is kept, so destroy reaches only that one.
     */
    private StartAppNativeLoader nativeLoader;
    private Context context;
    /**
     * Bound to the main looper at construction, so the handling of init's message runs on the UI
     * thread.
     */
    private Handler handler = new NativeInitHandler(this, Looper.getMainLooper());

    @Override
    public void destroy() {
        if (nativeLoader != null) {
            nativeLoader.destroy();
        }
    }

    @Override
    public void init(Context context) {
        super.init(context);
        this.context = context;
        handler.sendEmptyMessage(1);
    }

    /**
     * Returns true only if the StartAppNativeAd class loads. Any Throwable while loading it gives
     * false.
     */
    @Override
    public boolean isSupport() {
        try {
            Class clz = Class.forName("com.startapp.android.publish.ads.nativead.StartAppNativeAd");
            if (clz != null) {
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * toString() accepts any stored type for the app id. A missing key throws inside the try;
     * the error is logged and the SDK stays uninitialised.
     */
    final void initSdk() {
        try {
            Object pubId = ConfigReader.get(context, "startapp_api_appid");
            String appid = pubId.toString();
            StartAppSDK.init(context, appid, false);
        } catch (Throwable e) {
            Log.e("StartAppNative", "StartApp SDK init failed", e);
        }
    }

    @Override
    public void loadAd(Context context, NativeRequest request, NativeListener listener)
            throws JSONException {
        nativeLoader = new StartAppNativeLoader(context, request, listener);
        nativeLoader.load();
    }

    @Override
    public String getSourceParseTag() {
        return "sa";
    }

    @Override
    public String getSourceTag() {
        return "sa";
    }

    /**
     * Each wrapper uses only the first entry of the SDK ad's list of ads; any later entries are
     * ignored.
     */
    static class StartAppStaticNativeAd extends StaticNativeAd2<StartAppNativeAd> {
        private StartAppNativeAd nativeAd;

        @Override
        public void setContentNative(StartAppNativeAd startAppNativeAd) {
            ArrayList nativeAds = startAppNativeAd.getNativeAds();
            // A null or empty list, or a null first entry, leaves the content unbuilt.
            if (nativeAds != null && nativeAds.size() > 0) {
                NativeAdDetails nativeAdDetails = (NativeAdDetails) nativeAds.get(0);
                if (nativeAdDetails == null) {
                    return;
                }

                NativeContentBuilder builder = NativeContentBuilder.Factory.create(this);
                builder.setDescription(nativeAdDetails.getDescription());
                builder.setTitle(nativeAdDetails.getTitle());
                builder.setSecondaryImageUrl(nativeAdDetails.getSecondaryImageUrl());
                builder.setRating(Double.valueOf(nativeAdDetails.getRating()));
                builder.setImageUrl(nativeAdDetails.getImageUrl());
                // Ad-choice is off and media is on, so onPrepare fills the media view rather than
                // placing an ad-choice view.
                builder.setAdChoiceEnabled(false);
                builder.setMediaEnabled(true);
                builder.build();
            }
        }


        @Override
        protected void onDestroy() {
        }

        /**
         * Keeps its own reference to the SDK ad so that onPrepare can reach the ad details for
         * click registration.
         */
        public StartAppStaticNativeAd(Context context, NativeAdLoader<StartAppNativeAd> nativeAdLoader, StartAppNativeAd startAppNativeAd) {
            super(context, nativeAdLoader, startAppNativeAd);
            this.nativeAd = startAppNativeAd;
        }

        @Override
        protected void onPrepare(NativeStaticViewHolder nativeStaticViewHolder, List<? extends View> creativeViews) {

            // The icon and media views are optional in the holder, and each is filled only when
            // present.
            if (nativeStaticViewHolder.getAdIconView() != null) {
                nativeStaticViewHolder.getAdIconView().loadImage(nativeStaticViewHolder, getIconImageUrl());
            }

            if (nativeStaticViewHolder.getMediaView() != null) {
                // Earlier content is removed so that repeated prepares don't stack images. The new
                // ImageView fills the media view and is centre-cropped.
                nativeStaticViewHolder.getMediaView().removeAllViews();

                ImageView imageView = new ImageView(nativeStaticViewHolder.getMediaView().getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                nativeStaticViewHolder.getMediaView().addView(imageView);
                // A null main-image URL leaves the ImageView empty but still attached.
                if (getMainImageUrl() != null) {
                    ImageLoader.load(imageView, getMainImageUrl());
                }

            }
            // With no SDK ad or an empty list, the images above are still shown but no view is
            // registered for clicks.
            if (nativeAd == null || nativeAd.getNativeAds().size() <= 0) {
                return;
            }
            NativeAdDetails nativeAdDetails = (NativeAdDetails) nativeAd.getNativeAds().get(0);
            if (nativeAdDetails != null) {

                // With a non-empty list of creative views, those views are passed along with the
                // main view. Otherwise only the main view is registered.
                if (creativeViews != null && creativeViews.size() > 0) {
                    nativeAdDetails.registerViewForInteraction(nativeStaticViewHolder.getMainView(), creativeViews);
                } else {
                    nativeAdDetails.registerViewForInteraction(nativeStaticViewHolder.getMainView());
                }


            }
        }

    }

    /**
     * Holds the SDK native ad through the load and the wrapper built from it once the load
     * succeeds.
     */
    static class StartAppNativeLoader extends NativeAdLoader<StartAppNativeAd> {
        StartAppNativeAd nativeAd;
        private StartAppStaticNativeAd staticAd;
        private Context context;

        public StartAppNativeLoader(Context context, NativeRequest request, NativeListener nativeNetworkListener) {
            super(context, request, nativeNetworkListener);
            this.context = context;
        }

        @Override
        public void onStarkAdDestroy() {
            if (staticAd != null) {
                staticAd.onDestroy();
            }
        }

        @Override
        public void onStarkAdLoad() {
            // Consent and the current time go to the SDK before the native ad object is created.
            StartAppSDK.setUserConsent(context, "pas", System.currentTimeMillis(), ConsentConfig.hasUserConsent());
            nativeAd = new StartAppNativeAd(context);
            // The listener gets this loader so that load results can be reported back through it.
            nativeAd.loadAd(new NativeAdPreferences(), new NativeLoadListener(this));
        }

        @Override
        public AdType onStarkAdStyle() {
            return AdType.TYPE_NATIVE;
        }

        @Override
        public boolean onStarkAdError(AdError2 nativeErrorCode) {
            return false;
        }

        /**
         * Wraps the nativeAd field created in onStarkAdLoad, and keeps the wrapper so
         * onStarkAdDestroy can reach it.
         */
        @Override
        public StaticNativeAd2<StartAppNativeAd> onStarkAdSucceed(StartAppNativeAd startAppNative) {
            staticAd = new StartAppStaticNativeAd(context, this, nativeAd);
            return staticAd;
        }

    }
}
