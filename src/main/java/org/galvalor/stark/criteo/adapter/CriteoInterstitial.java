/*
 * Adapts Criteo interstitials to the framework. init sets up the Criteo SDK with the configured
 * app id, and loadAd builds a CriteoStaticInterstitialAd and calls load. That load writes IAB
 * consent values to default shared preferences, then creates and requests the ad against the
 * current activity with a CriteoInterstitialListener built around it. isAdLoaded and show both
 * need the ad object to exist and the ready flag to be set.
 */
package org.galvalor.stark.criteo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.criteo.view.CriteoInterstitialAd;

import org.galvalor.stark.config.ConfigReader;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.interstitial.InterstitialListener;
import org.galvalor.stark.core.interstitial.InterstitialRequest;
import org.galvalor.stark.core.interstitial.StaticInterstitialAd;
import org.galvalor.stark.openapi.ActivityProvider;
import org.galvalor.stark.openapi.AdType;
import org.galvalor.stark.openapi.ConsentConfig;
import org.galvalor.stark.openapi.StarkSdk;

@SuppressLint("LongLogTag")
public class CriteoInterstitial extends BaseCustomNetWork<InterstitialRequest,InterstitialListener>{

    /**
     * Latest ad only; each loadAd replaces it, so destroy reaches only this one.
     */
    private CriteoStaticInterstitialAd staticAd;
    @Override
    public void destroy() {
        if (staticAd!=null) {
            staticAd.destroy();
        }
    }


    @Override
    public void init(Context context) {
        super.init(context);
        com.criteo.a_2.c(context);
        try {
            // A value of 0 is not passed on, and a read exception is swallowed so the SDK calls
            // before and after still run.
            int appId=ConfigReader.getInt(context,"criteo_network_appid");
            if (appId!=0) {
                com.criteo.a_2.a(appId);
            }
        }catch (Exception e){}
        com.criteo.a_2.d(context);
    }

    @Override
    public boolean isSupport() {
        try {
            return Class.forName("com.criteo.view.CriteoInterstitialAd") != null;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public void loadAd(Context context, InterstitialRequest networkRequest, InterstitialListener networkListener)  {
        staticAd=new CriteoStaticInterstitialAd(context,networkRequest,networkListener);
        staticAd.load();
    }

    @Override
    public String getSourceParseTag() {
        return "ct1";
    }

    @Override
    public String getSourceTag() {
        return "ct1";
    }

    static class CriteoStaticInterstitialAd extends StaticInterstitialAd<CriteoInterstitialAd>{
       private Context context;
       /**
        * isAdLoaded and show depend on it; this class never assigns it, so it stays false until
        * set from elsewhere in the package.
        */
       boolean ready;
       CriteoInterstitialAd interstitialAd;
        public CriteoStaticInterstitialAd(Context context, InterstitialRequest sendAdRequest, InterstitialListener sendAdListener) {
            super(context, sendAdRequest, sendAdListener);
            this.context = context;
        }

        @Override
        public boolean isAdLoaded() {
            // Both must hold: an ad was created, which needs an activity, and ready is set; on a
            // first load with no activity interstitialAd stays null and this returns false.
            return interstitialAd != null&&ready;
        }

        @Override
        public void onStarkAdDestroy() {
            if(interstitialAd != null) {
                interstitialAd.d();
            }
        }

        @Override
        public void onStarkAdLoad() {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            // With GDPR applicable the subject flag is "1" and the consent string is "1" or "0"
            // from ConsentConfig; otherwise only "0" is written for the subject flag.
            if (StarkSdk.getGdprSettings() != null && StarkSdk.getGdprSettings().isGdprApplicable()) {
                editor.putString("IABConsent_SubjectToGDPR", "1");
                editor.putString("IABConsent_ConsentString",
                        ConsentConfig.isConsentGranted() ? "1" : "0");
            } else {
                editor.putString("IABConsent_SubjectToGDPR", "0");
            }
            editor.apply();
            // Without an activity no ad is created or requested, and no failure is raised from
            // here.
            if (ActivityProvider.getInstance(context).getActivity()!=null){
                interstitialAd= new CriteoInterstitialAd(ActivityProvider.getInstance(context).getActivity());
                interstitialAd.setAdListener(new CriteoInterstitialListener(this));
                interstitialAd.e();
            }
        }

        @Override
        public void setContentAd(CriteoInterstitialAd baseAd) {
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
        public StaticInterstitialAd<CriteoInterstitialAd> onStarkAdSucceed(CriteoInterstitialAd baseAd) {
            return  this;
        }

        @Override
        public void show() {
            // Guarded by isAdLoaded, so calling show before the ad is ready, or after a load that
            // created no ad, does nothing.
            if (isAdLoaded()){
                interstitialAd.c();
            }
        }
    }
}
