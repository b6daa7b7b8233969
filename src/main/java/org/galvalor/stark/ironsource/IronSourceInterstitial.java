/*
 * Loads and shows ironSource demand-only interstitials. loadAd builds a static ad and starts its
 * load, and onStarkAdLoad passes the work to IronSourceInterstitialLoader on the UI thread; that
 * loader's listener completes the load by instance id. isAdLoaded asks ironSource each time
 * whether the instance is ready, and show plays the interstitial only then.
 */
package org.galvalor.stark.ironsource;

import android.content.Context;

import com.ironsource.mediationsdk.IronSource;

import org.galvalor.stark.config.ConfigReader;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.interstitial.InterstitialListener;
import org.galvalor.stark.core.interstitial.InterstitialRequest;
import org.galvalor.stark.core.interstitial.StaticInterstitialAd;
import org.galvalor.stark.openapi.AdType;

import bolts.Task;

/**
 * ironSource demand-only interstitials; the placement id is the ironSource instance id.
 */
public class IronSourceInterstitial extends BaseCustomNetWork<InterstitialRequest, InterstitialListener> {
    /**
     * Holds only the latest ad; each loadAd replaces it without destroying the previous one.
     */
    private IronSourceStaticInterstitialAd interstitialAd;

    @Override
    public void loadAd(Context context, InterstitialRequest request, InterstitialListener listener) {
        interstitialAd = new IronSourceStaticInterstitialAd(context, request, listener);
        interstitialAd.load();
    }

    @Override
    public void destroy() {
        // There is nothing to destroy before the first loadAd.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public boolean isSupport() {
        // Class.forName throws when the ironSource SDK classes are absent, and any throwable here
        // means not supported.
        try {
            return Class.forName("com.ironsource.mediationsdk.IronSource") != null;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public String getSourceTag() {
        // The same tag is returned for the source and for parsing.
        return "is1";
    }

    @Override
    public String getSourceParseTag() {
        return "is1";
    }

    static class IronSourceStaticInterstitialAd extends StaticInterstitialAd<IronSourceStaticInterstitialAd> {
        /**
         * Null until it is set; while it is null, isAdLoaded is false and show does nothing.
         */
        String instanceId;

        IronSourceStaticInterstitialAd(Context context, InterstitialRequest request, InterstitialListener listener) {
            super(context, request, listener);
        }

        void initSdk() {
            // A missing app key is passed to ironSource as an empty string.
            Object appKey = ConfigReader.get(mContext, "ironsource_app_key");
            IronSource.initISDemandOnly(mContext, appKey == null ? "" : appKey.toString());
        }

        @Override
        public void onStarkAdLoad() {
            // Task.call with the UI thread executor runs the loader on the main thread.
            Task.call(new IronSourceInterstitialLoader(this), Task.UI_THREAD_EXECUTOR);
        }

        @Override
        public boolean isAdLoaded() {
            // ironSource is asked on every call rather than a stored flag being read, so an
            // instance that stops being ready reads as not loaded.
            return instanceId != null && IronSource.isISDemandOnlyInterstitialReady(instanceId);
        }

        @Override
        public void show() {
            // show does nothing unless the instance is ready.
            if (isAdLoaded()) {
                IronSource.showISDemandOnlyInterstitial(instanceId);
            }
        }

        @Override
        public void setContentAd(IronSourceStaticInterstitialAd content) {
        }

        @Override
        public void onStarkAdDestroy() {
        }

        @Override
        public boolean onStarkAdError(AdError2 error) {
            // Returns false for any error.
            return false;
        }

        @Override
        public AdType onStarkAdStyle() {
            return AdType.TYPE_INTERSTITIAL;
        }

        @Override
        public StaticInterstitialAd<IronSourceStaticInterstitialAd> onStarkAdSucceed(IronSourceStaticInterstitialAd content) {
            // Returns itself, so the ad serves as its own content.
            return this;
        }
    }
}
