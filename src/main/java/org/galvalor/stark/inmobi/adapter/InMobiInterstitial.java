/*
 * Serves InMobi interstitials through the Stark interstitial pipeline. InMobiInterstitial
 * initializes the InMobi SDK with an account id from manifest meta-data. Each loadAd refreshes the
 * GDPR consent and starts a new InMobiStaticInterstitialAd, which is kept for destroy. That object
 * parses the placement id, creates and loads the SDK interstitial, returns itself as the success
 * result, and shows the SDK ad only once it is ready.
 */
package org.galvalor.stark.inmobi.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.inmobi.sdk.InMobiSdk;

import org.json.JSONObject;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.UiDelayCallback;
import org.galvalor.stark.core.interstitial.InterstitialListener;
import org.galvalor.stark.core.interstitial.InterstitialRequest;
import org.galvalor.stark.core.interstitial.StaticInterstitialAd;
import org.galvalor.stark.openapi.AdType;
import org.galvalor.stark.openapi.ConsentConfig;

public class InMobiInterstitial extends
        BaseCustomNetWork<InterstitialRequest, InterstitialListener> {

    /**
     * Shared by every instance of this class; once non-empty it is not looked up again.
     */
    private static String appId;
    private InMobiStaticInterstitialAd staticAd;

    /**
     * gdpr is fixed at 1, and consent is read from ConsentConfig at call time, so init and loadAd
     * may send different values.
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

    /**
     * A missing package is thrown to init, whose catch then skips SDK initialization.
     */
    private synchronized void loadAppId() throws PackageManager.NameNotFoundException {
        if (TextUtils.isEmpty(appId)) {
            appId = UiDelayCallback.getContext().getPackageManager()
                    .getApplicationInfo(UiDelayCallback.getContext().getPackageName(),
                            PackageManager.GET_META_DATA)
                    .metaData
                    .getString("com.inmobi.ads.account.id");
        }
    }

    @Override
    public void destroy() {
        if (staticAd != null) {
            staticAd.destroy();
        }
    }

    @Override
    public void init(Context context) {
        super.init(context);
        try {
            if (TextUtils.isEmpty(appId)) {
                loadAppId();
            }
            InMobiSdk.init(context, appId, buildGdprExtras());
        } catch (Throwable e) {
        }
    }

    @Override
    public boolean isSupport() {
        try {
            if (Class.forName("com.inmobi.ads.InMobiInterstitial") != null) {
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }

    @Override
    public void loadAd(Context context, InterstitialRequest requestConfig,
            InterstitialListener interstitialListener) {
        // Consent is pushed again before every load, so a change made after init reaches the SDK.
        InMobiSdk.updateGDPRConsent(buildGdprExtras());
        staticAd = new InMobiStaticInterstitialAd(context, requestConfig, interstitialListener);
        staticAd.load();
    }

    @Override
    public String getSourceParseTag() {
        return "inm1";
    }

    @Override
    public String getSourceTag() {
        return "inm1";
    }

    /**
     * Acts both as the request and as the loaded ad, since onStarkAdSucceed returns this same
     * object.
     */
    static class InMobiStaticInterstitialAd extends
            StaticInterstitialAd<com.inmobi.ads.InMobiInterstitial> {

        com.inmobi.ads.InMobiInterstitial interstitial;

        public InMobiStaticInterstitialAd(Context context,
                InterstitialRequest requestConfig,
                InterstitialListener statusListener) {
            super(context, requestConfig, statusListener);
        }

        @Override
        public boolean isAdLoaded() {
            // Loaded means an SDK object exists and the SDK reports it as ready.
            return interstitial != null && interstitial.isReady();
        }

        @Override
        public void destroy() {
            // Drops the SDK object; after that isAdLoaded is false and show does nothing.
            interstitial = null;
        }

        @Override
        public void onStarkAdLoad() {
            long placementId;
            try {
                // A placement id that does not parse as a long fails the request with
                // NETWORK_INVALID_PARAMETER, and no SDK object is created.
                placementId = Long.valueOf(mPlacementId);

            } catch (Exception e) {
                fail(AdError2.NETWORK_INVALID_PARAMETER);
                return;
            }
            // The SDK listener wraps this object and is given at construction, before load is
            // called.
            interstitial = new com.inmobi.ads.InMobiInterstitial(
                    mContext, placementId, new InMobiInterstitialAdListener(this));
            interstitial.load();
        }

        @Override
        public void onStarkAdDestroy() {

        }

        @Override
        public AdType onStarkAdStyle() {
            return AdType.TYPE_INTERSTITIAL;
        }

        @Override
        public StaticInterstitialAd<com.inmobi.ads.InMobiInterstitial>
        onStarkAdSucceed(com.inmobi.ads.InMobiInterstitial interstitial) {
            return this;
        }

        @Override
        public void setContentAd(com.inmobi.ads.InMobiInterstitial fbInterstitialAd) {

        }

        @Override
        public boolean onStarkAdError(AdError2 starkError) {
            return false;
        }

        /**
         * Nothing happens unless the ad is ready. This ad is recorded in InMobiInterstitialHolder
         * before show(). An exception from show is reported to the listener as a dismiss.
         */
        @Override
        public void show() {
            if (interstitial != null && interstitial.isReady()) {
                try {
                    InMobiInterstitialHolder.currentAd = this;
                    interstitial.show();
                } catch (Exception e) {
                    notifyAdDismissed();
                }
            }
        }

    }


}
