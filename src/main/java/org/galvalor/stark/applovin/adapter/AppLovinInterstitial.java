/*
 * Adapts AppLovin interstitial ads to the BaseCustomNetWork contract. loadAd builds an
 * AppLovinStaticInterstitialAd and calls its load. onStarkAdLoad records consent, creates the
 * AppLovin dialog and asks the ad service for the next ad in the placement zone. show posts
 * display work to the main thread, and destroy dismisses the dialog. The nested ad's
 * package-visible fields are shared with listener and runnable objects that are built with a
 * reference to the ad.
 */
package org.galvalor.stark.applovin.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;

import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.interstitial.InterstitialListener;
import org.galvalor.stark.core.interstitial.InterstitialRequest;
import org.galvalor.stark.core.interstitial.StaticInterstitialAd;
import org.galvalor.stark.openapi.AdType;
import org.galvalor.stark.openapi.ConsentConfig;

public class AppLovinInterstitial extends BaseCustomNetWork<InterstitialRequest, InterstitialListener> {
    private AppLovinStaticInterstitialAd interstitialAd;

    @Override
    public void destroy() {
        // The field is null until the first loadAd, so destroy before any load does nothing. Only
        // the most recently loaded ad is destroyed.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // After the base init, the AppLovin SDK runs its own initialization with the same context.
        AppLovinSdk.initializeSdk(context);
    }

    @Override
    public boolean isSupport() {
        try {
            // Class.forName throws when the AppLovin dialog class is not on the classpath. Any
            // Throwable, including linkage errors, reports the network as unsupported.
            return Class.forName("com.applovin.adview.AppLovinInterstitialAdDialog") != null;
        } catch (Throwable th) {
            return false;
        }
    }

    @Override
    public void loadAd(Context context, InterstitialRequest request, InterstitialListener listener) {
        interstitialAd = new AppLovinStaticInterstitialAd(context, request, listener);
        interstitialAd.load();
    }

    @Override
    public String getSourceParseTag() {
        return "al1";
    }

    @Override
    public String getSourceTag() {
        return "al1";
    }

    static class AppLovinStaticInterstitialAd extends StaticInterstitialAd<AppLovinStaticInterstitialAd> {

        /**
         * The handler is bound to the main looper, so show runs the display on the UI thread
         * whichever thread calls it.
         */
        private Handler handler = new Handler(Looper.getMainLooper());
        AppLovinAdDisplayListener displayListener = new InterstitialDisplayListener(this);
        AppLovinAdClickListener clickListener = new InterstitialClickListener(this);

        /**
         * isAdLoaded needs both this and the dialog to be non-null, yet onStarkAdDestroy resets
         * only the dialog.
         */
        AppLovinAd appLovinAd;
        AppLovinInterstitialAdDialog interstitialDialog;
        private Context mContext;

        public AppLovinStaticInterstitialAd(Context context, InterstitialRequest request, InterstitialListener listener) {
            super(context, request, listener);
            this.mContext = context;
        }

        /**
         * True once the dialog exists and an ad has been received from the zone load.
         */
        @Override
        public boolean isAdLoaded() {
            return interstitialDialog != null && appLovinAd != null;
        }

        @Override
        public void destroy() {
            onStarkAdDestroy();
        }

        @Override
        public void onStarkAdDestroy() {
            // Nulling the dialog after dismissal makes isAdLoaded return false and turns a second
            // destroy into a no-op.
            if (interstitialDialog != null) {
                interstitialDialog.dismiss();
                interstitialDialog = null;
            }
        }

        @Override
        public void onStarkAdLoad() {
            // Consent is handed to the SDK before the dialog is created and the zone request goes
            // out, so the request uses the current consent state.
            AppLovinPrivacySettings.setHasUserConsent(ConsentConfig.hasUserConsent(), mContext);
            interstitialDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(mContext), mContext);
            // mPlacementId serves as the AppLovin zone id. The result arrives asynchronously
            // through a listener built with this ad.
            AppLovinSdk.getInstance(mContext).getAdService().loadNextAdForZoneId(mPlacementId, new InterstitialLoadListener(this));
        }

        @Override
        public boolean onStarkAdError(AdError2 error) {
            return false;
        }

        @Override
        public AdType onStarkAdStyle() {
            return AdType.TYPE_INTERSTITIAL;
        }

        @Override
        public void setContentAd(AppLovinStaticInterstitialAd contentAd) {

        }

        @Override
        public void show() {
            try {
                // Exceptions from posting are swallowed, so a failed post leaves the ad unshown
                // and reports no error to the caller.
                handler.post(new ShowInterstitialRunnable(this));
            } catch (Exception ignored) {
            }
        }

        @Override
        public StaticInterstitialAd<AppLovinStaticInterstitialAd> onStarkAdSucceed(AppLovinStaticInterstitialAd staticInterstitialAd) {
            // Returns this instance and ignores the argument.
            return this;
        }
    }
}
