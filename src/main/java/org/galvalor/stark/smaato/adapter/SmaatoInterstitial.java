/*
 * Adapts a Smaato full-screen ad to the framework's interstitial interface, using one object as
 * both the loader and the loaded ad. loadAd creates a SmaatoStaticInterstitialAd and calls load.
 * Its onStarkAdLoad writes the GDPR flags to default shared preferences, builds the SDK object and
 * applies the configured publisher value and the placement id. It then attaches a
 * SmaatoInterstitialListener and starts the request. isAdLoaded and show gate on the same
 * readiness check, and both destroy and onStarkAdDestroy release the SDK object.
 */
package org.galvalor.stark.smaato.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.smaato.soma.g.i_2;

import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.interstitial.InterstitialRequest;
import org.galvalor.stark.core.interstitial.InterstitialListener;
import org.galvalor.stark.core.interstitial.StaticInterstitialAd;
import org.galvalor.stark.openapi.AdType;
import org.galvalor.stark.openapi.ConsentConfig;
import org.galvalor.stark.openapi.SdkSettings;
import org.galvalor.stark.config.ConfigReader;

public class SmaatoInterstitial extends BaseCustomNetWork<InterstitialRequest, InterstitialListener> {

    /**
     * Only the result of the latest loadAd call is kept, so destroy reaches only that one.
     */
    private SmaatoStaticInterstitialAd staticAd;

    @Override
    public void destroy() {
        if (staticAd != null) {
            staticAd.destroy();
        }

    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    /**
     * Reports support by loading the SDK class named below. Any Throwable, including a
     * missing-class or linkage error, yields false.
     */
    @Override
    public boolean isSupport() {
        try {
            Class clz = Class.forName("com.smaato.soma.g.i");
            if (clz != null) {
                return true;
            }
        } catch (Throwable e) {

        }
        return false;
    }

    @Override
    public void loadAd(Context context, InterstitialRequest request, InterstitialListener listener) {
        staticAd = new SmaatoStaticInterstitialAd(context, request, listener);
        staticAd.load();
    }

    @Override
    public String getSourceParseTag() {
        return "sm1";
    }

    @Override
    public String getSourceTag() {
        return "sm1";
    }

    static class SmaatoStaticInterstitialAd extends StaticInterstitialAd<i_2> {
        i_2 interstitial;
        /**
         * The stored value must be an Integer, because onStarkAdLoad unboxes it with an (int)
         * cast.
         */
        private String publisherIdKey = "com.smaato.publisherId";

        public SmaatoStaticInterstitialAd(Context context, InterstitialRequest request, InterstitialListener listener) {
            super(context, request, listener);
        }

        @Override
        public void destroy() {
            if (interstitial != null) {
                interstitial.destroy();
            }
        }

        /**
         * Reports loaded only when the SDK object exists and its c() call returns true, the same
         * condition that show() checks before displaying.
         */
        @Override
        public boolean isAdLoaded() {
            return interstitial != null && interstitial.c();
        }

        @Override
        public void onStarkAdDestroy() {
            if (interstitial != null) {
                interstitial.destroy();
            }
        }

        @Override
        public void onStarkAdLoad() {
            SharedPreferences.Editor ed;
            ed = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
            // A null consent record counts as not subject to GDPR. In that case the consent-string
            // entry is not written at all.
            if (SdkSettings.getConsentInfo() != null && SdkSettings.getConsentInfo().isSubjectToGdpr()) {
                ed.putString("IABConsent_SubjectToGDPR", "1");
                String consent = ConsentConfig.hasUserConsent() ? "1" : "0";
                ed.putString("IABConsent_ConsentString", consent);
            } else {
                ed.putString("IABConsent_SubjectToGDPR", "0");
            }
            ed.apply();

            interstitial = new i_2(mContext);
            // A non-Integer or null config value, or a non-numeric placement id, skips the later
            // settings calls. The listener is still attached and the request still starts.
            try {
                Object pubId = ConfigReader.get(mContext, publisherIdKey);
                int appid = (int) pubId;
                interstitial.getAdSettings().b(appid);
                interstitial.getAdSettings().a(Integer.parseInt(getPlacementID()));
            } catch (Exception e) {

            }
            interstitial.a(new SmaatoInterstitialListener(this));
            interstitial.a();
        }

        /**
         * Nothing is copied into the ad here, because the SDK object itself is what gets shown.
         */
        @Override
        public void setContentAd(i_2 interstitial) {

        }

        @Override
        public AdType onStarkAdStyle() {
            return AdType.TYPE_INTERSTITIAL;
        }

        @Override
        public void show() {
            // Does nothing before the interstitial exists. An exception from the show call is
            // reported to the listener as a dismiss.
            if (interstitial != null && interstitial.c()) {
                try {
                    interstitial.d();
                } catch (Exception e) {
                    notifyAdDismissed();
                }
            }
        }

        @Override
        public boolean onStarkAdError(AdError2 nativeErrorCode) {
            return false;
        }

        /**
         * The adapter itself is the ad handed back. The argument is not stored, because the field
         * already holds the SDK object.
         */
        @Override
        public StaticInterstitialAd<i_2> onStarkAdSucceed(i_2 interstitial) {
            return this;
        }

    }

}
