/*
 * Adapts MoPub interstitials to the ad framework. The network class creates one ad wrapper per
 * load request and destroys the latest one. The wrapper registers with the shared SDK manager as
 * an observer. If the SDK is not initialized, onStarkAdLoad starts initialization and a later
 * notification calls update, which does the real load. Once the SDK is ready, a load goes straight
 * to loadInterstitial, which syncs consent, creates the MoPub interstitial and attaches a
 * listener.
 */
package org.galvalor.stark.mopub.adapter;

import android.content.Context;

import com.mopub.common.MoPub;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.MoPubInterstitial;

import java.util.Observable;
import java.util.Observer;

import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.interstitial.InterstitialListener;
import org.galvalor.stark.core.interstitial.InterstitialRequest;
import org.galvalor.stark.core.interstitial.StaticInterstitialAd;
import org.galvalor.stark.mopub.adapter.sdk.MopubSdkManager;
import org.galvalor.stark.openapi.AdType;
import org.galvalor.stark.openapi.ConsentConfig;

public class MopubInterstitial extends BaseCustomNetWork<InterstitialRequest, InterstitialListener> {

    /**
     * Holds the wrapper from the latest loadAd call; destroy acts only on that one.
     */
    private MopubStaticInterstitialAd ad;

    @Override
    public void destroy() {
        if (ad != null) {
            ad.destroy();
        }
    }

    @Override
    public void init(Context content) {
        super.init(content);
    }

    @Override
    public boolean isSupport() {
        try {
            // Checks that the MoPub interstitial class can be loaded; any Throwable, including a
            // linkage error, counts as unsupported.
            if (Class.forName("com.mopub.mobileads.MoPubInterstitial") != null) {
                return true;
            }
        } catch (Throwable e) {
            //ignore
        }
        return false;
    }

    @Override
    public void loadAd(Context context, InterstitialRequest request, InterstitialListener listener) {
        ad = new MopubStaticInterstitialAd(context, request, listener);
        ad.load();
    }

    @Override
    public String getSourceTag() {
        return "mp1";
    }

    @Override
    public String getSourceParseTag() {
        return "mp1";
    }

    static class MopubStaticInterstitialAd extends StaticInterstitialAd<MoPubInterstitial> implements Observer {

        private MoPubInterstitial mopubInterstitial;

        /**
         * Set once loadInterstitial has run, so a later onStarkAdLoad with the SDK ready does not
         * create a second interstitial.
         */
        boolean loaded;
        /**
         * Marks that a load was asked for, so update loads only for wrappers that were actually
         * requested.
         */
        private boolean loadStarted;

        public MopubStaticInterstitialAd(Context context, InterstitialRequest params, InterstitialListener listener) {
            super(context, params, listener);
            MopubSdkManager.getInstance().register(this);
        }

        @Override
        public boolean isAdLoaded() {
            return mopubInterstitial != null && mopubInterstitial.isReady();
        }

        public void loadInterstitial() {
            final PersonalInfoManager personalInfoManager = MoPub.getPersonalInformationManager();
            final boolean canCollectPersonalInfo = personalInfoManager.canCollectPersonalInformation();
            boolean canCollectDesire = ConsentConfig.hasConsent();
            // MoPub's consent changes only when it differs from the app-wide setting. For example,
            // if MoPub can collect but hasConsent is false, revokeConsent is called.
            if (canCollectPersonalInfo != canCollectDesire) {
                if (canCollectDesire) {
                    personalInfoManager.grantConsent();
                } else {
                    personalInfoManager.revokeConsent();
                }
            }
            mopubInterstitial = new MoPubInterstitial(mContext, mPlacementId);
            mopubInterstitial.setInterstitialAdListener(new MopubInterstitialListener(this));
            mopubInterstitial.load();
            loaded = true;
        }

        @Override
        public void onStarkAdDestroy() {
            if(mopubInterstitial != null) {
                mopubInterstitial.destroy();
            }
        }

        @Override
        public void onStarkAdLoad() {
            loadStarted = true;
            if (!MoPub.isSdkInitialized()) {
                MopubSdkManager.getInstance().initSdk(mContext, mPlacementId);
            } else if (!loaded && MopubSdkManager.initialized) {
                loadInterstitial();
            }
        }

        @Override
        public AdType onStarkAdStyle() {
            return AdType.TYPE_INTERSTITIAL;
        }

        @Override
        public void show() {
            // Showing does nothing unless the interstitial exists and reports ready.
            if (isAdLoaded()) {
                mopubInterstitial.show();
            }
        }

        @Override
        public void update(Observable o, Object arg) {
            // Observer callback from the SDK manager; notifications for wrappers that never had a
            // load requested are ignored.
            if (loadStarted) {
                loadInterstitial();
            }
        }

        @Override
        public StaticInterstitialAd<MoPubInterstitial> onStarkAdSucceed(MoPubInterstitial mopubInterstitial) {
            return this;
        }

        @Override
        public void setContentAd(MoPubInterstitial metaData) {

        }

        @Override
        public boolean onStarkAdError(AdError2 errorCode) {
            return false;
        }
    }
}
