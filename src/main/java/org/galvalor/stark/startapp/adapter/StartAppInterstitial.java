/*
 * Adapts the StartApp full-screen ad to the interstitial interface. init keeps the context and
 * sends message 1 to an InterstitialInitHandler bound to the main looper. initSdk reads the app id
 * from config and initialises the SDK. Each loadAd creates a StartAppIntersititialAd, which passes
 * the user's consent to the SDK, creates a StartAppAd and loads it with a StartAppLoadListener.
 * show posts its work to the main thread, and the inner DisplayListener forwards display, click
 * and hide events to the framework's notify methods.
 */
package org.galvalor.stark.startapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.interstitial.InterstitialRequest;
import org.galvalor.stark.core.interstitial.InterstitialListener;
import org.galvalor.stark.core.interstitial.StaticInterstitialAd;
import org.galvalor.stark.openapi.AdType;
import org.galvalor.stark.openapi.ConsentConfig;
import org.galvalor.stark.config.ConfigReader;

@SuppressLint("LongLogTag")
public class StartAppInterstitial extends BaseCustomNetWork<InterstitialRequest, InterstitialListener> {
    private StartAppIntersititialAd interstitialAd;
    private Context context;
    /**
     * Bound to the main looper when the adapter is constructed, so the handling of any message
     * sent to it runs on the UI thread even when init is called from another thread.
     */
    private Handler handler = new InterstitialInitHandler(this, Looper.getMainLooper());

    @Override
    public void destroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Stored before the message is sent. initSdk reads this field.
        this.context = context;
        handler.sendEmptyMessage(1);
    }

    /**
     * Returns true only if Class.forName can load the StartAppAd class. A missing SDK or any error
     * while loading it gives false.
     */
    @Override
    public boolean isSupport() {
        try {
            Class clz = Class.forName("com.startapp.android.publish.adsCommon.StartAppAd");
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
            Log.e("StartAppInterstitial", "StartApp SDK init failed", e);
        }
    }

    @Override
    public void loadAd(Context context, InterstitialRequest request, InterstitialListener listener) {
        interstitialAd = new StartAppIntersititialAd(context, request, listener);
        interstitialAd.load();
    }

    @Override
    public String getSourceParseTag() {
        return "sa1";
    }

    @Override
    public String getSourceTag() {
        return "sa1";
    }

    /**
     * Typed on itself, so the ad handed back on success is this same adapter instance.
     */
    static class StartAppIntersititialAd extends StaticInterstitialAd<StartAppIntersititialAd> {

        StartAppAd startAppAd;
        private Context context;
        private Handler handler = new Handler(Looper.getMainLooper());

        public StartAppIntersititialAd(Context context, InterstitialRequest interstitialRequest, InterstitialListener interstitialListener) {
            super(context, interstitialRequest, interstitialListener);
            this.context = context;
        }

        /**
         * False until onStarkAdLoad has created the StartAppAd; after that it returns whatever
         * isReady() reports.
         */
        @Override
        public boolean isAdLoaded() {
            return startAppAd != null ? startAppAd.isReady() : false;
        }

        @Override
        public void onStarkAdDestroy() {

        }

        @Override
        public void onStarkAdLoad() {
            // Consent is passed to the SDK with the current time on every load, before the ad
            // object is created.
            StartAppSDK.setUserConsent(context, "pas", System.currentTimeMillis(), ConsentConfig.hasUserConsent());
            startAppAd = new StartAppAd(context);
            startAppAd.loadAd(new StartAppLoadListener(this));
        }

        @Override
        public void setContentAd(StartAppIntersititialAd startAppIntersititial) {

        }

        @Override
        public AdType onStarkAdStyle() {
            return AdType.TYPE_INTERSTITIAL;
        }

        @Override
        public boolean onStarkAdError(AdError2 nativeErrorCode) {
            return false;
        }

        /**
         * The show work is posted to the main-looper handler, so it runs on the UI thread whatever
         * thread calls show(). The call returns before the ad appears.
         */
        @Override
        public void show() {
            try {
                handler.post(new ShowAdRunnable(this));
            } catch (Exception e) {
            }
        }

        @Override
        public StaticInterstitialAd<StartAppIntersititialAd> onStarkAdSucceed(StartAppIntersititialAd startAppIntersititial) {
            return this;
        }

        /**
         * Maps SDK display callbacks to the framework. A hidden ad is reported as dismissed,
         * displayed and clicked events pass straight through, and a not-displayed event is
         * ignored.
         */
        class DisplayListener implements AdDisplayListener {
            @Override
            public void adHidden(Ad ad) {
                notifyAdDismissed();
            }

            @Override
            public void adDisplayed(Ad ad) {
                notifyAdDisplayed();
            }

            @Override
            public void adClicked(Ad ad) {
                notifyAdClicked();
            }

            @Override
            public void adNotDisplayed(Ad ad) {
            }

        }
    }
}
