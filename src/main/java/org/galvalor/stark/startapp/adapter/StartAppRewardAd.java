/*
 * Adapts StartApp rewarded video ads to the BaseCustomNetWork framework. init() keeps the context
 * and sends message 1 to a main-looper handler, whose class decides what runs. initSdk() reads the
 * app id from config and starts the SDK. loadAd() wraps each request in a StartAppStaticRewardAd
 * and calls load(). Its onStarkAdLoad() sets user consent, creates a StartAppAd and requests a
 * rewarded video. show() displays the ad only when it is ready, and display, click and hide events
 * are forwarded through the notify methods.
 */
package org.galvalor.stark.startapp.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import org.galvalor.stark.config.ConfigReader;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.reward.RewardListener;
import org.galvalor.stark.core.reward.RewardRequest;
import org.galvalor.stark.core.reward.StaticRewardAd;
import org.galvalor.stark.openapi.AdType;
import org.galvalor.stark.openapi.ConsentConfig;

public class StartAppRewardAd extends BaseCustomNetWork<RewardRequest, RewardListener> {

    private StartAppStaticRewardAd staticRewardAd;
    private Handler handler;
    private Context context;

    public StartAppRewardAd() {
        // The handler is built on the main looper with this adapter, so the message sent by init()
        // is handled on the UI thread.
        handler = new GlobalLayoutListener(this, Looper.getMainLooper());
    }

    @Override
    public void destroy() {
        if (staticRewardAd != null) {
            staticRewardAd.destroy();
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
            Class<?> startAppClass = Class.forName("com.startapp.android.publish.adsCommon.StartAppAd");
            if (startAppClass != null) {
                return true;
            }
        } catch (Throwable e) {
            return false;
        }
        return false;
    }

    final void initSdk() {
        try {
            // Any throwable here, including one from toString() on a null config value, is
            // logged. The SDK then stays uninitialised.
            String appId = ConfigReader.getValue(context, "startapp_api_appid").toString();
            StartAppSDK.init(context, appId, false);

        } catch (Throwable e) {
            Log.e("StartAppRewardAd", "StartApp SDK init failed", e);
        }
    }

    @Override
    public void loadAd(Context context, RewardRequest request, RewardListener listener) {
        staticRewardAd = new StartAppStaticRewardAd(context, request, listener);
        staticRewardAd.load();
    }

    /**
     * Wraps one rewarded request. startAppAd stays null until onStarkAdLoad() runs and is cleared
     * again on destroy.
     */
    static class StartAppStaticRewardAd extends StaticRewardAd<StartAppAd> {
        StartAppAd startAppAd;
        private Context context;

        public StartAppStaticRewardAd(Context context, RewardRequest request, RewardListener listener) {
            super(context, request, listener);
            this.context = context;
        }

        @Override
        public boolean isAdLoaded() {
            if (startAppAd != null) {
                return startAppAd.isReady();
            }
            return false;
        }

        @Override
        public void onStarkAdDestroy() {
            if (startAppAd != null) {
                startAppAd = null;
            }
        }

        @Override
        public Boolean onStarkAdError(AdError2 e) {
            return false;
        }

        @Override
        public void onStarkAdLoad() {

            // Consent is set before each load from ConsentConfig's current flag and the current
            // time, so a changed consent choice is passed on with the next request.
            StartAppSDK.setUserConsent(context, "pas", System.currentTimeMillis(), ConsentConfig.isConsentGranted());

            startAppAd = new StartAppAd(context);
            // Video events go to UiDelayCallback and load results to SAppAdLoadListener, and both
            // are given this wrapper.
            startAppAd.setVideoListener(new UiDelayCallback(this));
            startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new SAppAdLoadListener(this));

        }

        @Override
        public AdType onStarkAdStyle() {
            return AdType.TYPE_REWARD;
        }

        @Override
        public void setContentAd(StartAppAd ad) {

        }

        @Override
        public void show() {
            // Shows only a ready ad. A failure inside showAd is reported to the listener as a
            // dismiss.
            if (startAppAd != null && startAppAd.isReady()) {
                try {
                    startAppAd.showAd(new SAppDisplayListener());
                } catch (Exception ex) {
                    notifyAdDismissed();
                }
            }
        }

        @Override
        public StaticRewardAd<StartAppAd> onStarkAdSucceed(StartAppAd ad) {
            return this;
        }

        /**
         * Maps SDK display callbacks onto the wrapper's notify methods; adNotDisplayed reports
         * nothing.
         */
        private class SAppDisplayListener implements AdDisplayListener {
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

    @Override
    public String getSourceParseTag() {
        return "sar";
    }

    @Override
    public String getSourceTag() {
        return "sar";
    }

}
