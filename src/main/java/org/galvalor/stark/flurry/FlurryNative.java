/*
 * Plugs the Flurry native ad SDK into the Stark mediation layer. FlurryNative is the network entry
 * point. init stores the context and queues a message on a main-looper handler, initFlurry builds
 * the Flurry agent from a manifest key, and loadAd creates and starts a FlurryNativeLoader. The
 * loader writes IAB consent values to the default shared preferences, then creates and fetches a
 * FlurryAdNative. A fetched ad is wrapped in FlurryStaticNative, which copies its assets into the
 * Stark content builder and later binds an image view and a tracking view to the host layout.
 */
package org.galvalor.stark.flurry;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.flurry.android.FlurryAgent;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeAsset;

import java.util.List;

import org.json.JSONException;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.natives.NativeAdLoader;
import org.galvalor.stark.core.natives.NativeListener;
import org.galvalor.stark.core.natives.NativeRequest;
import org.galvalor.stark.core.natives.NativeStaticViewHolder;
import org.galvalor.stark.core.natives.StaticNativeAd2;
import org.galvalor.stark.openapi.AdImageLoader;
import org.galvalor.stark.openapi.AdType;
import org.galvalor.stark.openapi.ConsentConfig;
import org.galvalor.stark.openapi.StarkAdSdk;
import org.galvalor.stark.utils.ManifestUtils;

public class FlurryNative extends BaseCustomNetWork<NativeRequest, NativeListener> {

    /**
     * Manifest meta-data name whose value initFlurry reads as the Flurry API key.
     */
    private String apiKeyName = "flurry_api_key";
    private Context context;
    /**
     * Bound to the main looper, so whatever message 1 triggers runs on the UI thread after init
     * has returned and context has been set.
     */
    private Handler handler = new FlurryInitHandler(this, Looper.getMainLooper());
    private FlurryNativeLoader loader;

    @Override
    public void destroy() {
        // Each loadAd overwrites loader, so only the latest request is destroyed here; it is null
        // before any load.
        if (loader != null) {
            loader.destroy();
        }
    }

    @Override
    public void init(Context context) {
        super.init(context);
        this.context = context;
        handler.sendEmptyMessage(1);
    }

    @Override
    public boolean isSupport() {
        try {
            // Class.forName throws rather than returning null when the class is absent, so the
            // catch is what yields false.
            if (Class.forName("com.flurry.android.ads.FlurryAdNative") != null) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * A missing package entry or an empty key returns silently and leaves the agent unbuilt.
     */
    final void initFlurry() {
        String flurryApiKey = "";
        try {
            flurryApiKey = ManifestUtils.getMetaDataString(context, apiKeyName);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (TextUtils.isEmpty(flurryApiKey)) {
            return;
        }
        // Enables verbose logging and uncaught-exception capture, and sets a 10000 ms (10 s)
        // window in which a resumed session continues the previous one.
        new FlurryAgent.Builder().withLogEnabled(true).withCaptureUncaughtExceptions(true)
                .withContinueSessionMillis(10000).withLogLevel(Log.VERBOSE).build(context, flurryApiKey);
    }

    @Override
    public void loadAd(Context context, NativeRequest config, NativeListener
            adListener) throws JSONException {
        // A fresh loader replaces the stored one; the previous loader is not destroyed here.
        loader = new FlurryNativeLoader(context, config, adListener);
        loader.load();
    }

    @Override
    public String getSourceParseTag() {
        // Both tags return the same short code for this network.
        return "fl";
    }

    @Override
    public String getSourceTag() {
        return "fl";
    }

    /**
     * Loads one Flurry native ad per Stark request and turns the fetched FlurryAdNative into a
     * FlurryStaticNative.
     */
    static class FlurryNativeLoader extends NativeAdLoader<FlurryAdNative> {

        FlurryStaticNative staticNative;
        private FlurryAdNative flurryAd;
        private Context context;

        public FlurryNativeLoader(Context context, NativeRequest requestConfig,
                NativeListener nativeListener) {
            super(context, requestConfig, nativeListener);
            this.context = context;
        }

        @Override
        public void onStarkAdDestroy() {

            if (null != flurryAd) {
                flurryAd.destroy();
            }
        }

        @Override
        public void onStarkAdLoad() {
            //set gdpr state
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences
                    (context);
            SharedPreferences.Editor prefsEditor = prefs.edit();
            // Consent settings may be absent, and then the user is treated as not subject to GDPR.
            // When subject, ConsentString is 1 or 0 from the granted flag. Otherwise only
            // SubjectToGDPR is written, and a ConsentString stored earlier stays as it was.
            if (StarkAdSdk.getConsentSettings() != null && StarkAdSdk.getConsentSettings().isSubjectToGdpr()) {
                prefsEditor.putString("IABConsent_SubjectToGDPR", "1");
                prefsEditor.putString("IABConsent_ConsentString", ConsentConfig.isConsentGranted() ?
                        "1" : "0");
            } else {
                prefsEditor.putString("IABConsent_SubjectToGDPR", "0");
            }
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the values are readable before fetchAd starts.
            prefsEditor.apply();

            //创建广告实例
            flurryAd = new FlurryAdNative(context, getPlacementId());
            flurryAd.setListener(new FlurryNativeAdListener(this));
            flurryAd.fetchAd();
        }

        @Override
        public AdType onStarkAdStyle() {
            return AdType.TYPE_NATIVE;
        }

        @Override
        public StaticNativeAd2<FlurryAdNative> onStarkAdSucceed(FlurryAdNative flurryAd) {
            staticNative = new FlurryStaticNative(context, this, flurryAd);
            return staticNative;
        }

        @Override
        public boolean onStarkAdError(AdError2 starkError) {
            return false;
        }

    }

    /**
     * Stark-side view of one FlurryAdNative: it fills the common content fields from Flurry assets
     * and binds the ad to host views.
     */
    static class FlurryStaticNative extends StaticNativeAd2<FlurryAdNative> {

        private FlurryAdNative flurryAd;

        public FlurryStaticNative(Context context, NativeAdLoader<FlurryAdNative> loader,
                FlurryAdNative mNativeAd) {
            super(context, loader, mNativeAd);
            this.flurryAd = mNativeAd;
        }

        @Override
        public void setContentNative(FlurryAdNative fNativeAd) {

            if (fNativeAd == null) {
                return;
            }

            // Asset names map to fields as follows: callToAction to call to action, headline to
            // title, summary to text and secHqImage to main image URL. A missing asset gives null
            // for its field, and no icon URL is set.
            String callToAction = assetValue(fNativeAd, "callToAction");
            String title = assetValue(fNativeAd, "headline");
            String description = assetValue(fNativeAd, "summary");
            String sourceCastType = assetValue(fNativeAd, "secHqImage");

            NativeContentBuilder nativeContentBuilder = NativeContentBuilder.Companion.create(this);
            nativeContentBuilder.setTitle(title);
            nativeContentBuilder.setCallToAction(callToAction);
            nativeContentBuilder.setText(description);
            nativeContentBuilder.setMainImageUrl(sourceCastType);
            nativeContentBuilder.setBanner(false);
            nativeContentBuilder.setNative(true);
            nativeContentBuilder.build();
        }

        /**
         * Returns the asset's value, or null when the ad has no asset by that name.
         */
        private static String assetValue(FlurryAdNative ad, String name) {
            FlurryAdNativeAsset asset = ad.getAsset(name);
            return asset == null ? null : asset.getValue();
        }

        @Override
        protected void onDestroy() {
            if (flurryAd != null) {
                flurryAd.destroy();
            }
        }

        @Override
        protected void onPrepare(NativeStaticViewHolder staticViewHolder,
                List<? extends View> list) {

            // Without a main view nothing is bound, not even the tracking view.
            if (null == staticViewHolder.getMainView()) {
                return;
            }

            ImageView flurryImageView;

            // The media view's children are replaced by one center-cropped ImageView that fills
            // it. The image is loaded only when a main image URL exists, so with none the view
            // stays empty.
            if (null != staticViewHolder.getMediaView()) {
                staticViewHolder.getMediaView().removeAllViews();
                flurryImageView = new ImageView(staticViewHolder.getMediaView().getContext
                        ());
                flurryImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                flurryImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup
                        .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                staticViewHolder.getMediaView().addView(flurryImageView);
                if (getMainImageUrl() != null) {
                    AdImageLoader.loadImage(flurryImageView, getMainImageUrl());
                }
            }

            if (null != staticViewHolder.getAdIconView()) {
                staticViewHolder.getAdIconView().loadIcon(staticViewHolder, getIconImageUrl());
            }

            if (null != flurryAd && null != staticViewHolder.getMainView()) {
                // Registers the whole main view with Flurry as the view it tracks for this ad.
                flurryAd.setTrackingView(staticViewHolder.getMainView());
            }
        }

    }

}
