/*
 * Serves InMobi native ads through the Stark native pipeline. InMobiNative initializes the InMobi
 * SDK with a manifest account id and registers InMobiNativeHandler under the key InMobiNative in
 * AdapterRegistry. loadAd repeats that init and then starts a new SingleInMobiNativeLoader, which
 * creates and loads an InMobiNative with downloading enabled. A loaded ad is wrapped in
 * InMobiStaticNativeAd. That wrapper copies the text and icon fields and, when views are prepared,
 * installs click listeners and the SDK's primary media view.
 */
package org.galvalor.stark.inmobi.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.inmobi.sdk.InMobiSdk;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.natives.NativeAdLoader;
import org.galvalor.stark.core.natives.NativeListener;
import org.galvalor.stark.core.natives.NativeRequest;
import org.galvalor.stark.core.natives.NativeStaticViewHolder;
import org.galvalor.stark.core.natives.StaticNativeAd2;
import org.galvalor.stark.core.registry.AdapterRegistry;
import org.galvalor.stark.openapi.AdType;
import org.galvalor.stark.openapi.ConsentConfig;
import org.galvalor.stark.plugin.handler.InMobiNativeHandler;

public class InMobiNative extends BaseCustomNetWork<NativeRequest, NativeListener> {

    /**
     * Account id shared by every instance of this class.
     */
    private static String appId;

    @Override
    public void destroy() {

    }

    /**
     * gdpr is always 1, and the consent flag is read at call time. The extras are returned even if
     * a put fails.
     */
    private JSONObject buildGdprExtras() {
        JSONObject extras = new JSONObject();
        try {
            extras.put("gdpr", 1);
            extras.put("gdpr_consent_available", ConsentConfig.isConsentGranted());
        } catch (Exception e) {
        }
        return extras;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        try {
            if (TextUtils.isEmpty(appId)) {
                loadAppId(context);
            }
            InMobiSdk.init(context, appId, buildGdprExtras());
            // Registration runs only if nothing above threw, since it shares the same try.
            AdapterRegistry.classMap.put("InMobiNative", InMobiNativeHandler.class);
        } catch (Throwable e) {
        }
    }

    @Override
    public boolean isSupport() {
        try {
            if (Class.forName("com.inmobi.ads.InMobiNative") != null) {
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }

    @Override
    public void loadAd(Context context, NativeRequest requestConfig,
            NativeListener
                    adListener) throws JSONException {
        // init runs on every load, so the SDK is initialized again each time and an empty account
        // id is looked up again.
        init(context);
        new SingleInMobiNativeLoader(context, requestConfig, adListener).load();
    }

    @Override
    public String getSourceParseTag() {
        return "inm";
    }

    @Override
    public String getSourceTag() {
        return "inm";
    }

    /**
     * Uses the given context. A missing package is thrown to init, and a package with no meta-data
     * throws NullPointerException, which init also absorbs.
     */
    private synchronized void loadAppId(Context context) throws PackageManager
            .NameNotFoundException {
        if (TextUtils.isEmpty(appId)) {
            appId = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData
                    .getString("com.inmobi.ads.account.id");
        }
    }

    /**
     * Wraps one loaded InMobiNative. The SDK supplies the media view at prepare time instead of a
     * main image URL.
     */
    static class InMobiStaticNativeAd extends StaticNativeAd2<com.inmobi.ads.InMobiNative> {

        com.inmobi.ads.InMobiNative nativeAd;
        private Context context;

        /**
         * Base constructor.
         *
         * @param context Context
         * @param loader
         */
        public InMobiStaticNativeAd(Context context,
                NativeAdLoader<com.inmobi.ads.InMobiNative> loader,
                com.inmobi.ads.InMobiNative nativeAd) {
            super(context, loader, nativeAd);
            this.nativeAd = nativeAd;
            this.context = context;
        }

        @Override
        public void onClear(View view) {
        }

        @Override
        protected void onDestroy() {
            nativeAd.destroy();
            nativeAd.setNativeAdListener(null);
        }

        @Override
        protected void onPrepare(NativeStaticViewHolder staticViewHolder,
                List<? extends View> list) {

            if (nativeAd == null) {
                return;
            }

            // Every view from getViews shares one InMobiNativeClickListener built around this ad.
            // An empty list installs none.
            List<View> clickViews = staticViewHolder.getViews();
            if (clickViews.size() != 0) {
                View.OnClickListener clickListener = new InMobiNativeClickListener(this);
                for (View view : clickViews) {
                    view.setOnClickListener(clickListener);
                }
            }

            if (staticViewHolder.getMediaView() != null) {
                staticViewHolder.getMediaView().removeAllViews();
                // The media view is filled with the SDK's primary view sized to the media view's
                // width, which is 0 if layout has not happened yet. The main view is cast to
                // ViewGroup, so it must be one.
                View primaryView = nativeAd.getPrimaryViewOfWidth(context,
                        staticViewHolder.getMediaView(), ((ViewGroup) staticViewHolder
                                .getMainView()), staticViewHolder.getMediaView().getWidth());
                staticViewHolder.getMediaView().addView(primaryView);
            }

            if (staticViewHolder.getAdIconView() != null) {
                staticViewHolder.getAdIconView().loadIcon(staticViewHolder, getIconImageUrl());
            }
        }

        @Override
        public void setContentNative(com.inmobi.ads.InMobiNative imAdNative) {
            NativeContentBuilder nativeContentBuilder = NativeContentBuilder.Companion.create(this);
            nativeContentBuilder.setTitle(imAdNative.getAdTitle());
            nativeContentBuilder.setCallToAction(imAdNative.getAdCtaText());
            nativeContentBuilder.setText(imAdNative.getAdDescription());
            nativeContentBuilder.setIconImageUrl(imAdNative.getAdIconUrl());
            // There is no main image URL; getPrimaryViewOfWidth in onPrepare supplies the media
            // instead.
            nativeContentBuilder.setMainImageUrl(null);
            nativeContentBuilder.setBanner(false);
            nativeContentBuilder.setNative(true);
            nativeContentBuilder.build();
        }
    }

    static class SingleInMobiNativeLoader extends NativeAdLoader<com.inmobi.ads.InMobiNative> {

        InMobiStaticNativeAd staticAd;
        private Context context;
        private NativeRequest requestConfig;

        public SingleInMobiNativeLoader(Context context, NativeRequest requestConfig,
                NativeListener nativeListener) {
            super(context, requestConfig, nativeListener);
            this.context = context;
            this.requestConfig = requestConfig;
        }

        @Override
        public void onStarkAdLoad() {
            // A non-numeric placement id throws NumberFormatException from here.
            long placementId = Long.valueOf(getPlacementId());
            com.inmobi.ads.InMobiNative nativeAd = new com.inmobi.ads.InMobiNative(getMContext(),
                    placementId, new InMobiNativeAdListener(this));
            nativeAd.setDownloaderEnabled(true);
            nativeAd.load(getMContext());
        }

        @Override
        public void onStarkAdReady() {
            super.onStarkAdReady();
        }

        @Override
        public void onStarkAdDestroy() {
        }

        @Override
        public AdType onStarkAdStyle() {
            return AdType.TYPE_NATIVE;
        }

        @Override
        public StaticNativeAd2<com.inmobi.ads.InMobiNative> onStarkAdSucceed(
                com.inmobi.ads.InMobiNative nativeAd) {
            // Kept in staticAd as well as returned.
            staticAd = new InMobiStaticNativeAd(context, this, nativeAd);
            return staticAd;
        }

        @Override
        public boolean onStarkAdError(AdError2 starkError) {
            return false;
        }
    }

}
