/*
 * Adapts the Chartboost SDK to the framework's interstitial contract. loadAd creates a fresh
 * ChartBoostStaticInterstitialAd and calls load on it, which reaches onStarkAdLoad. There the SDK
 * is started on the current activity and an interstitial is cached for the request's placement.
 * Readiness is read back from the SDK by placement, and showing is posted to the main thread. SDK
 * callbacks go to a ChartboostAdDelegate built around the ad instance, and destroying the ad
 * clears ChartboostAdHolder.currentAd only when it still points at that ad.
 */
package org.galvalor.stark.chartboost.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;

import org.galvalor.stark.config.ConfigReader;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.interstitial.InterstitialListener;
import org.galvalor.stark.core.interstitial.InterstitialRequest;
import org.galvalor.stark.core.interstitial.StaticInterstitialAd;
import org.galvalor.stark.openapi.ActivityProvider;
import org.galvalor.stark.openapi.AdType;
import org.galvalor.stark.openapi.ConsentConfig;

import java.util.Objects;

@SuppressLint("LongLogTag")
public class ChartBoostInterstitial extends BaseCustomNetWork<InterstitialRequest,InterstitialListener> {

    /**
     * Only the most recent load's ad is kept; each loadAd replaces it, so destroy reaches only
     * that one.
     */
    private ChartBoostStaticInterstitialAd interstitialAd;
    @Override
    public void destroy() {
        if (interstitialAd!=null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public boolean isSupport() {
        try {
            // Class.forName serves as a presence probe; catching Throwable also covers
            // NoClassDefFoundError when the SDK is absent, so a missing dependency reports
            // unsupported instead of crashing.
            return Class.forName("com.chartboost.sdk.Chartboost") != null;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public void loadAd(Context context, InterstitialRequest networkRequest, InterstitialListener networkListener)  {
        interstitialAd=new ChartBoostStaticInterstitialAd(context,networkRequest,networkListener);
        interstitialAd.load();
    }

    @Override
    public String getSourceParseTag() {
        return "cb1";
    }

    @Override
    public String getSourceTag() {
        return "cb1";
    }

    static class ChartBoostStaticInterstitialAd extends StaticInterstitialAd<ChartBoostStaticInterstitialAd>{
        private Context mContext;
        /**
         * Bound to the main looper, so show posts its runnable onto the UI thread whichever thread
         * calls it.
         */
        private Handler handler = new Handler(Looper.getMainLooper());
        private String appId;
        private String appSign;
        /**
         * Built at field initialization with this instance and installed with
         * Chartboost.setDelegate during onStarkAdLoad, so SDK callbacks route to the ad that
         * loaded last.
         */
        public ChartboostDelegate delegate =new ChartboostAdDelegate(this);

        public ChartBoostStaticInterstitialAd(Context context, InterstitialRequest sendAdRequest, InterstitialListener sendAdListener) {
            super(context, sendAdRequest, sendAdListener);
            mContext = context;
        }
        @Override
        public boolean isAdLoaded() {
            // Asks the SDK whether an interstitial is cached for mPlacementId instead of keeping
            // local state.
            return Chartboost.hasInterstitial(mPlacementId);
        }

        @Override
        public void onStarkAdDestroy() {
            Activity activity = ActivityProvider.getInstance(mContext).getActivity();
            if (activity != null) {
                Chartboost.onDestroy(activity);
            }
            // Clears the shared holder only when it still refers to this instance, so destroying
            // an older ad does not drop a newer one.
            if (ChartboostAdHolder.currentAd==this) ChartboostAdHolder.currentAd=null;
        }

        @Override
        public void onStarkAdLoad() {
            Activity activity = ActivityProvider.getInstance(mContext).getActivity();
            // The Chartboost start and lifecycle calls below take an Activity; without one the
            // load fails with CONTEXT_ERROR before any config is read.
            if (activity==null){
                fail(AdError2.CONTEXT_ERROR);
                return;
            }
            try {
                // Objects.toString with a null default keeps a missing key as null rather than the
                // text "null", so the emptiness check below catches it; on a read exception the
                // fields keep whatever they held.
                appId = Objects.toString(ConfigReader.getValue(mContext, "chartboost_api_appkey"), null);
                appSign = Objects.toString(ConfigReader.getValue(mContext, "chartboost_api_appsign"), null);
            }catch (Exception e){}

            // Consent is set before the SDK is started: granted maps to YES_BEHAVIORAL, anything
            // else to NO_BEHAVIORAL.
            Chartboost.CBPIDataUseConsent consent=ConsentConfig.isConsentGranted() ? Chartboost.CBPIDataUseConsent.YES_BEHAVIORAL :
                            Chartboost.CBPIDataUseConsent.NO_BEHAVIORAL;
            Chartboost.setPIDataUseConsent(mContext,consent);

            // Both the app id and the signature must be non-empty; if either is missing the load
            // fails with NETWORK_INVALID_PARAMETER and the SDK is never started.
            if(!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appSign)){

            }else{
                fail(AdError2.NETWORK_INVALID_PARAMETER);
                return;
            }
            // Order: start the SDK, turn off its activity callbacks, install the delegate, then
            // drive onCreate and onStart by hand for the current activity, and only then cache the
            // placement.
            Chartboost.startWithAppId(activity, appId, appSign);
            Chartboost.setActivityCallbacks(false);
            Chartboost.setDelegate(delegate);
            Chartboost.onCreate(activity);
            Chartboost.onStart(activity);
            Chartboost.setLoggingLevel(CBLogging.Level.ALL);
            Chartboost.cacheInterstitial(getPlacementID());
       }

        @Override
        public void setContentAd(ChartBoostStaticInterstitialAd baseAd) {

        }

        @Override
        public boolean onStarkAdError(AdError2 adError) {
            return false;
        }

        @Override
        public AdType onStarkAdStyle() {
            return AdType.TYPE_INTERSTITIAL;
        }
        @Override
        public StaticInterstitialAd<ChartBoostStaticInterstitialAd> onStarkAdSucceed(ChartBoostStaticInterstitialAd baseAd) {
            // Returns itself because this object is both the loader and the ad.
            return this;
        }
        @Override
        public void show() {
            try {
                // The actual show is deferred to the UI thread through the main-looper handler;
                // ShowAdRunnable receives this ad.
                handler.post(new ShowAdRunnable(this));
            }catch (Exception e){}
        }
    }

}
