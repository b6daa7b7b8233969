/*
 * Connects Google Mobile Ads mediation calls for rewarded video, interstitial, banner and native
 * ads to ad objects from an external ad SDK, through both the mediation-adapter and custom-event
 * interfaces. Every request method first calls createAds, which builds at most one banner view,
 * one interstitial, one rewarded ad and, once a native placement ID is known, one native ad, all
 * kept in public fields shared by every method. Each request then reads the placement ID from the
 * server parameters, copies GDPR and targeting extras onto the matching ad object, and starts the
 * load. Listener classes receive this adapter so they can reach the stored mediation listeners.
 * onContextChanged re-binds the ads to a new Activity or releases them on a null context, and
 * onDestroy releases them all.
 */
package com.welrenex.ads.mediation.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.NativeMediationAdRequest;
import com.google.android.gms.ads.mediation.OnContextChangedListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventNative;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdListener;
import com.welrenex.android.WelreNexBannerView;
import com.welrenex.android.GdprFlag;
import com.welrenex.android.GdprConsent;
import com.welrenex.android.FullScreenAd;
import com.welrenex.android.NativeAdListener;
import com.welrenex.android.nativeads.NativeAd2;
import diagnostics.timing.analysis.TimingAnalyzer;

import welrenex.NativeEventListener;
import welrenex.InterstitialAdListener;
import welrenex.NativeAdListenerAdapter;
import welrenex.RewardedAdListener;
import welrenex.BannerAdListener;
import welrenex.CustomBannerAdListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class WelreNexAdapter implements MediationRewardedVideoAdAdapter, CustomEventInterstitial, CustomEventBanner, CustomEventNative, MediationBannerAdapter, MediationInterstitialAdapter, OnContextChangedListener, MediationNativeAdapter {

    public static final String TAG = "";

    public static final String AD_UNIT_KEY = "ad_unit";
    public static final double SAMPLE_SDK_IMAGE_SCALE = 1.0;

    /**
     * Built with the application context, so it outlives any single Activity; onContextChanged
     * passes the current Activity to it separately.
     */
    public WelreNexBannerView currentBanner;
    /**
     * Shared by both requestInterstitialAd overloads and shown by showInterstitial; its listener
     * is an InterstitialAdListener holding this adapter.
     */
    public FullScreenAd currentInterstitial;
    /**
     * Stored by the custom-event requestNativeAd so native callbacks can report to the mediation
     * layer.
     */
    public CustomEventNativeListener currentNativeListener;
    public CustomEventInterstitialListener currentCustomEventInterstitialListener;
    public MediationInterstitialListener currentInterstitialMediationListener;
    /**
     * A single-thread executor runs submitted tasks one at a time, in the order they were
     * submitted.
     */
    public final Executor callbackThread =Executors.newSingleThreadExecutor();
    public NativeAdListener nativeListener;
    /**
     * Created by createAds only after currentNativePlacementID is set, so it stays null until a
     * native request supplies an ID.
     */
    public NativeAd2 currentNativeAd;

    /**
     * Separate from currentInterstitial although of the same class; its listener is a
     * RewardedAdListener.
     */
    public FullScreenAd currentRewarded;

    public MediationRewardedVideoAdListener currentRewardedMediationListener;

    /**
     * Parsed by initialize from a string such as "ad_unit=abc", giving "abc"; loadAd does nothing
     * while it is null.
     */
    public String rewardedPlacementID;

    /**
     * Static, so switching it on affects every adapter instance; each ad object built or loaded
     * afterwards is also passed through TimingAnalyzer.
     */
    public static boolean timingAnalysis=false;

    /**
     * Lazily creates each missing ad object and leaves existing ones untouched, so calling it on
     * every request is cheap and never replaces an ad that is loading. A null context returns
     * before anything is built.
     */
    private void createAds(Context context) {
        if(context==null) return;

        // The banner is created only when none exists; onContextChanged(null) and onDestroy set it
        // back to null so the next call rebuilds it.
        if(currentBanner==null){
            currentBanner=new WelreNexBannerView(context.getApplicationContext());
            currentBanner.setAutoRender(true);

            if(timingAnalysis){
                TimingAnalyzer.b().a(currentBanner.getContext());
                currentBanner.f();
            }

        }
        // The interstitial keeps the context given here, unlike the banner, which takes the
        // application context.
        if(currentInterstitial==null){
            currentInterstitial=new FullScreenAd(context, null ,new InterstitialAdListener(this));

            if(timingAnalysis){
                TimingAnalyzer.b().a(context);
                currentInterstitial.b();
            }
        }

        // Both conditions are needed: without a placement ID the native ad cannot be constructed,
        // and once built it is not rebuilt, so a later request with a different ID keeps the
        // object made with the first ID until a teardown clears it.
        if(currentNativePlacementID !=null&&currentNativeAd ==null){
            nativeListener =new NativeAdListenerAdapter(this);
            currentNativeAd =new NativeAd2(context, currentNativePlacementID, nativeListener,
                    new HashMap<String, String>(), null, new NativeEventListener(this), false);

           if(timingAnalysis){
               TimingAnalyzer.b().a(context);
               currentNativeAd.d();
           }

        }

        // The inner null check on context always passes, since the method returned earlier on a
        // null context.
        if( currentRewarded ==null){
            currentRewarded=new FullScreenAd(context, null ,new RewardedAdListener(this));

            if(timingAnalysis){
                if(context!=null){
                    TimingAnalyzer.b().a(context);
                }
                currentRewarded.b();
            }
        }
    }

    /**
     * Returns null before any createAds call with a context, and again after onDestroy or
     * onContextChanged(null).
     */
    @Override
    public View getBannerView() {
        if(currentBanner!=null){
            return currentBanner;
        }
        return null;
    }

    /**
     * Set by the mediation requestNativeAd together with the request, for use by the native
     * listeners.
     */
    public MediationNativeListener currentNativeMediationListener;
    public NativeMediationAdRequest currentNativeAdRequest;
    /**
     * Must be set before createAds runs, because createAds builds the native ad only when this is
     * non-null.
     */
    public String currentNativePlacementID;

    /**
     * Stores the rewarded listener before anything else, because every outcome below is reported
     * through it. The placement comes from the "parameter" entry of the server bundle in
     * "key=value" form.
     */
    @Override
    public void initialize(Context context, MediationAdRequest mediationAdRequest, String s, MediationRewardedVideoAdListener mediationRewardedVideoAdListener, Bundle bundle, Bundle bundle1) {
        currentRewardedMediationListener=mediationRewardedVideoAdListener;
        createAds(context);

        // A missing "parameter" entry and a malformed value both report initialization failure; in
        // each case rewardedPlacementID stays as it was.
        if(bundle.containsKey("parameter")) {
            String placementID=bundle.getString("parameter");
            // Both substrings must appear anywhere in the value, so "ad_unit=abc" passes and
            // yields "abc" as the text after the first "=".
            if(placementID.contains(AD_UNIT_KEY)&&placementID.contains("=")) {
                rewardedPlacementID=placementID.split("=")[1];
                currentRewardedMediationListener.onInitializationSucceeded(this);
            }else{
                currentRewardedMediationListener.onInitializationFailed(this, 1); //error code INVALID_REQUEST
            }

        }else{
            currentRewardedMediationListener.onInitializationFailed(this, 1); //error code INVALID_REQUEST
        }
    }

    /**
     * True only when the rewarded object exists and a placement ID was parsed; after onDestroy it
     * turns false until a non-null context recreates currentRewarded.
     */
    @Override
    public boolean isInitialized() {
        return currentRewarded != null && rewardedPlacementID != null;
    }

    /**
     * Loads the rewarded ad for the placement stored by initialize, applying GDPR and targeting
     * values from the extras bundle first. Without initialization it returns silently, with no
     * failure callback.
     */
    @Override
    public void loadAd(MediationAdRequest mediationAdRequest, Bundle bundle, Bundle bundle1) {

        if( currentRewarded !=null&&rewardedPlacementID!=null){

            // Called on the existing object before any settings are applied, so it precedes the
            // GDPR, targeting and load calls below.
            currentRewarded.a();

            Map<String, String> specialTargetingFlags = new HashMap<>();
            // Targeting is applied only when extras exist; with a null bundle the load still runs
            // but no flags are passed.
            if(bundle1!=null){

                // GDPR values are set only when both keys are present; each string is turned into
                // its GdprFlag or GdprConsent value by name.
                if(bundle1.containsKey("gdpr")&&bundle1.containsKey("gdprConsent")) {
                    currentRewarded.a(
                            GdprFlag.valueOf(bundle1.getString("gdpr")),
                            GdprConsent.valueOf(bundle1.getString("gdprConsent"))
                    );

                }
                if(bundle1.containsKey("age")){
                    specialTargetingFlags.put("AGE", bundle1.getString("age"));
                }

                if(bundle1.containsKey("gender")){
                    specialTargetingFlags.put("GENDER", bundle1.getString("gender"));
                }

                if(bundle1.containsKey("yearOfBirth")){
                    specialTargetingFlags.put("YEAR_OF_BIRTH", bundle1.getString("yearOfBirth"));
                }
                if(bundle1.containsKey("maritalStatus")){
                    specialTargetingFlags.put("MARITAL_STATUS", bundle1.getString("maritalStatus"));
                }

                if(bundle1.containsKey("userDataForFamilies")){
                    specialTargetingFlags.put("USER_DATA_FOR_FAMILIES", bundle1.getString("userDataForFamilies"));
                }

                // Each extras key found maps to an upper-case key, so "age" → "AGE" and
                // "yearOfBirth" → "YEAR_OF_BIRTH"; absent keys are left out of the map.
                currentRewarded.a(specialTargetingFlags);

            }

            if(timingAnalysis){
                currentRewarded.b();
            }

            // The load call comes last so the GDPR and targeting settings above are already in
            // place when it runs.
            currentRewarded.a(rewardedPlacementID);
        }

    }

    /**
     * Called by the mediation layer when the hosting context changes. createAds runs first, so a
     * new non-null context also rebuilds any ad cleared by an earlier teardown.
     */
    @Override
    public void onContextChanged(Context context) {

        createAds(context);


        // Each ad that exists is handed the new Activity; a non-null context that is not an
        // Activity changes nothing beyond createAds.
        if (context instanceof Activity) {

            if(currentBanner!=null){
                currentBanner.a((Activity)context);
            }

            if(currentInterstitial!=null){
                currentInterstitial.a((Activity) context);
            }

            if(currentRewarded !=null){
                currentRewarded.a((Activity)context);
            }

            if(currentNativeAd !=null){
                currentNativeAd.a((Activity)context);
            }


        }else if(context==null){

            // A null context releases every ad and clears its field, the same teardown as
            // onDestroy, so createAds can rebuild them later.
            if(currentBanner!=null){
                currentBanner.g();
                currentBanner=null;
            }

            if(currentInterstitial!=null){
                currentInterstitial.c();
                currentInterstitial=null;
            }

            if(currentRewarded !=null){
                currentRewarded.c();
                currentRewarded=null;
            }
            if(currentNativeAd !=null){
                currentNativeAd.i();
                currentNativeAd =null;
            }

        }



    }

    /**
     * Nothing is forwarded on pause or resume; ad objects are released only by onDestroy or
     * onContextChanged(null).
     */
    @Override
    public void onPause() {

    }
    @Override
    public void onResume() {

    }
    /**
     * Releases each existing ad and nulls its field so later calls start from fresh objects; the
     * rewarded and native placement IDs are kept.
     */
    @Override
    public void onDestroy() {

        if(currentBanner!=null){
            currentBanner.g();
            currentBanner=null;
        }

        if(currentInterstitial!=null){
            currentInterstitial.c();
            currentInterstitial=null;
        }

        if(currentRewarded !=null){
            currentRewarded.c();
            currentRewarded=null;
        }

        if(currentNativeAd !=null){
            currentNativeAd.i();
            currentNativeAd =null;
        }

    }
    /**
     * Mediation-adapter banner request: the placement ID is read directly from the "ad_unit"
     * entry, with no "=" parsing.
     */
    @Override
    public void requestBannerAd(Context context, MediationBannerListener listener, Bundle serverParameters, AdSize adSize, MediationAdRequest mediationAdRequest, Bundle customEventExtras) {
        createAds(context);

        // A missing "ad_unit" key reports failure straight to the listener passed in, since this
        // overload stores no banner listener.
        if(serverParameters.containsKey(AD_UNIT_KEY)) {
            String placementID=serverParameters.getString(AD_UNIT_KEY);
            BannerAdListener bannerAdListener = new BannerAdListener(this,listener);
            // Unlike the interstitial and rewarded paths, this map is always passed to the load
            // call, even when empty because the extras were null.
            Map<String, String> specialTargetingFlags = new HashMap<>();
            if(customEventExtras!=null){
                if(customEventExtras.containsKey("gdpr")&&customEventExtras.containsKey("gdprConsent")) {
                    currentBanner.a(
                            GdprFlag.valueOf(customEventExtras.getString("gdpr")),
                            GdprConsent.valueOf(customEventExtras.getString("gdprConsent"))
                    );

                }
                if(customEventExtras.containsKey("age")){
                    specialTargetingFlags.put("AGE", customEventExtras.getString("age"));
                }

                if(customEventExtras.containsKey("gender")){
                    specialTargetingFlags.put("GENDER", customEventExtras.getString("gender"));
                }

                if(customEventExtras.containsKey("yearOfBirth")){
                    specialTargetingFlags.put("YEAR_OF_BIRTH", customEventExtras.getString("yearOfBirth"));
                }
                if(customEventExtras.containsKey("maritalStatus")){
                    specialTargetingFlags.put("MARITAL_STATUS", customEventExtras.getString("maritalStatus"));
                }

                if(customEventExtras.containsKey("userDataForFamilies")){
                    specialTargetingFlags.put("USER_DATA_FOR_FAMILIES", customEventExtras.getString("userDataForFamilies"));
                }
            }


            if(timingAnalysis){
                TimingAnalyzer.b().a(currentBanner.getContext());
                currentBanner.f();
            }
            // The second argument is always 0 in both banner overloads.
            currentBanner.a(placementID, 0, bannerAdListener, specialTargetingFlags);

        }else{
            listener.onAdFailedToLoad(this, 1); //error code INVALID_REQUEST
        }

    }

    /**
     * Custom-event banner request: the single server string must look like "ad_unit=abc", which
     * yields placement "abc".
     */
    @Override
    public void requestBannerAd(Context context, CustomEventBannerListener listener, String serverParameter, com.google.android.gms.ads.AdSize adSize, MediationAdRequest mediationAdRequest, Bundle bundle) {
        createAds(context);
        if(serverParameter.contains(AD_UNIT_KEY)&& serverParameter.contains("=")) {
            // Takes the text between the first and second "=", so "ad_unit=abc=x" yields "abc".
            String placementID=serverParameter.split("=")[1];
            // Wraps the custom-event listener so banner callbacks reach it; it is not stored in a
            // field.
            CustomBannerAdListener bannerAdListener = new CustomBannerAdListener(this,listener);

            Map<String, String> specialTargetingFlags = new HashMap<>();
            if(bundle!=null){
                if(bundle.containsKey("gdpr")&&bundle.containsKey("gdprConsent")) {
                    currentBanner.a(
                            GdprFlag.valueOf(bundle.getString("gdpr")),
                            GdprConsent.valueOf(bundle.getString("gdprConsent"))
                    );

                }
                if(bundle.containsKey("age")){
                    specialTargetingFlags.put("AGE", bundle.getString("age"));
                }

                if(bundle.containsKey("gender")){
                    specialTargetingFlags.put("GENDER", bundle.getString("gender"));
                }

                if(bundle.containsKey("yearOfBirth")){
                    specialTargetingFlags.put("YEAR_OF_BIRTH", bundle.getString("yearOfBirth"));
                }
                if(bundle.containsKey("maritalStatus")){
                    specialTargetingFlags.put("MARITAL_STATUS", bundle.getString("maritalStatus"));
                }

                if(bundle.containsKey("userDataForFamilies")){
                    specialTargetingFlags.put("USER_DATA_FOR_FAMILIES", bundle.getString("userDataForFamilies"));
                }

            }
            if(timingAnalysis){
                TimingAnalyzer.b().a(currentBanner.getContext());
                currentBanner.f();
            }

            // Receives an empty map when the bundle is null, as in the other banner overload.
            currentBanner.a(placementID, 0, bannerAdListener, specialTargetingFlags);

        }else{
            listener.onAdFailedToLoad(1); //error code INVALID_REQUEST
        }

    }

    /**
     * Stores the listener before createAds so the InterstitialAdListener built there can reach it,
     * then loads the placement from the "ad_unit" entry.
     */
    @Override
    public void requestInterstitialAd(Context context, MediationInterstitialListener listener, Bundle serverParameters, MediationAdRequest mediationAdRequest, Bundle customEventExtras) {

        currentInterstitialMediationListener=listener;

        createAds(context);

        if(serverParameters.containsKey(AD_UNIT_KEY)) {
            String placementID=serverParameters.getString(AD_UNIT_KEY);

            Map<String, String> specialTargetingFlags = new HashMap<>();
            if(customEventExtras!=null){
                if(customEventExtras.containsKey("gdpr")&&customEventExtras.containsKey("gdprConsent")) {
                    currentInterstitial.a(
                            GdprFlag.valueOf(customEventExtras.getString("gdpr")),
                            GdprConsent.valueOf(customEventExtras.getString("gdprConsent"))
                    );

                }
                if(customEventExtras.containsKey("age")){
                    specialTargetingFlags.put("AGE", customEventExtras.getString("age"));
                }

                if(customEventExtras.containsKey("gender")){
                    specialTargetingFlags.put("GENDER", customEventExtras.getString("gender"));
                }
                if(customEventExtras.containsKey("yearOfBirth")){
                    specialTargetingFlags.put("YEAR_OF_BIRTH", customEventExtras.getString("yearOfBirth"));
                }
                if(customEventExtras.containsKey("maritalStatus")){
                    specialTargetingFlags.put("MARITAL_STATUS", customEventExtras.getString("maritalStatus"));
                }
                if(customEventExtras.containsKey("userDataForFamilies")){
                    specialTargetingFlags.put("USER_DATA_FOR_FAMILIES", customEventExtras.getString("userDataForFamilies"));
                }

                // Targeting is passed only when extras exist; the placement load below runs either
                // way.
                currentInterstitial.a(specialTargetingFlags);

            }
            currentInterstitial.a(placementID);
        }else{
            currentInterstitialMediationListener.onAdFailedToLoad(this, 1); //error code INVALID_REQUEST
        }

    }

    /**
     * Custom-event interstitial request; the server string uses the "ad_unit=abc" form.
     */
    @Override
    public void requestInterstitialAd(Context context, CustomEventInterstitialListener listener, String serverParameter, MediationAdRequest mediationAdRequest, Bundle bundle) {
        // Only an interstitial that already exists gets this call; on a first request createAds
        // builds it afterwards without it.
        if( currentInterstitial !=null){
            currentInterstitial.a();
        }
        // Stored so InterstitialAdListener callbacks and the failure branch below can report to
        // the custom-event caller.
        currentCustomEventInterstitialListener=listener;

        createAds(context);

        if(serverParameter.contains(AD_UNIT_KEY)&& serverParameter.contains("=")) {
            String placementID=serverParameter.split("=")[1];

            Map<String, String> specialTargetingFlags = new HashMap<>();
            if(bundle!=null){
                if(bundle.containsKey("gdpr")&&bundle.containsKey("gdprConsent")) {
                    currentInterstitial.a(
                            GdprFlag.valueOf(bundle.getString("gdpr")),
                            GdprConsent.valueOf(bundle.getString("gdprConsent"))
                    );

                }
                if(bundle.containsKey("age")){
                    specialTargetingFlags.put("AGE", bundle.getString("age"));
                }

                if(bundle.containsKey("gender")){
                    specialTargetingFlags.put("GENDER", bundle.getString("gender"));
                }

                if(bundle.containsKey("yearOfBirth")){
                    specialTargetingFlags.put("YEAR_OF_BIRTH", bundle.getString("yearOfBirth"));
                }

                if(bundle.containsKey("maritalStatus")){
                    specialTargetingFlags.put("MARITAL_STATUS", bundle.getString("maritalStatus"));
                }
                if(bundle.containsKey("userDataForFamilies")){
                    specialTargetingFlags.put("USER_DATA_FOR_FAMILIES", bundle.getString("userDataForFamilies"));
                }

                currentInterstitial.a(specialTargetingFlags);

            }

            currentInterstitial.a(placementID);//loads the ad here
        }else{
            currentCustomEventInterstitialListener.onAdFailedToLoad(1); //error code INVALID_REQUEST
        }

    }
//native ads
    @Override
    public void requestNativeAd(Context context, MediationNativeListener listener,  Bundle serverParameters, NativeMediationAdRequest nativeMediationAdRequest, Bundle customEventExtras) {
        // Both are saved before the parameter check so the failure branch and later native
        // callbacks can use them.
        this.currentNativeMediationListener=listener;
        this.currentNativeAdRequest =nativeMediationAdRequest;

        // The placement ID is stored before createAds on purpose, since createAds constructs the
        // native ad only when the ID is already set.
        if(serverParameters.containsKey(AD_UNIT_KEY)) {
            currentNativePlacementID=serverParameters.getString(AD_UNIT_KEY);

            // Runs only after a valid ID is found, so a request without "ad_unit" never builds a
            // native ad.
            createAds(context);

            Map<String, String> specialTargetingFlags = new HashMap<>();
            if(customEventExtras!=null){
                if(customEventExtras.containsKey("gdpr")&&customEventExtras.containsKey("gdprConsent")) {
                    currentNativeAd.a(
                            GdprFlag.valueOf(customEventExtras.getString("gdpr")),
                            GdprConsent.valueOf(customEventExtras.getString("gdprConsent"))
                    );

                }
                if(customEventExtras.containsKey("age")){
                    specialTargetingFlags.put("AGE", customEventExtras.getString("age"));
                }

                if(customEventExtras.containsKey("gender")){
                    specialTargetingFlags.put("GENDER", customEventExtras.getString("gender"));
                }
                if(customEventExtras.containsKey("yearOfBirth")){
                    specialTargetingFlags.put("YEAR_OF_BIRTH", customEventExtras.getString("yearOfBirth"));
                }

                if(customEventExtras.containsKey("maritalStatus")){
                    specialTargetingFlags.put("MARITAL_STATUS", customEventExtras.getString("maritalStatus"));
                }

                if(customEventExtras.containsKey("userDataForFamilies")){
                    specialTargetingFlags.put("USER_DATA_FOR_FAMILIES", customEventExtras.getString("userDataForFamilies"));
                }

                currentNativeAd.a(specialTargetingFlags);

            }

            // Unlike the other paths, the load takes no placement ID; the native ad received it
            // when createAds constructed it.
            currentNativeAd.h();

        }else{
            currentNativeMediationListener.onAdFailedToLoad(this, 1); //error code INVALID_REQUEST
        }
    }

    /**
     * Custom-event native request; the listener is stored before validation and the ID comes from
     * an "ad_unit=abc" string.
     */
    @Override
    public void requestNativeAd(Context context, CustomEventNativeListener listener, String serverParameter, NativeMediationAdRequest nativeMediationAdRequest, Bundle bundle) {
        this.currentNativeListener=listener;
        if(serverParameter.contains(AD_UNIT_KEY)&& serverParameter.contains("=")) {
            currentNativePlacementID=serverParameter.split("=")[1];

            // Must follow the assignment above for the native ad to be built with this ID.
            createAds(context);
            Map<String, String> specialTargetingFlags = new HashMap<>();
            if(bundle!=null){
                if(bundle.containsKey("gdpr")&&bundle.containsKey("gdprConsent")) {
                    currentNativeAd.a(
                            GdprFlag.valueOf(bundle.getString("gdpr")),
                            GdprConsent.valueOf(bundle.getString("gdprConsent"))
                    );

                }
                if(bundle.containsKey("age")){
                    specialTargetingFlags.put("AGE", bundle.getString("age"));
                }

                if(bundle.containsKey("gender")){
                    specialTargetingFlags.put("GENDER", bundle.getString("gender"));
                }
                if(bundle.containsKey("yearOfBirth")){
                    specialTargetingFlags.put("YEAR_OF_BIRTH", bundle.getString("yearOfBirth"));
                }
                if(bundle.containsKey("maritalStatus")){
                    specialTargetingFlags.put("MARITAL_STATUS", bundle.getString("maritalStatus"));
                }

                if(bundle.containsKey("userDataForFamilies")){
                    specialTargetingFlags.put("USER_DATA_FOR_FAMILIES", bundle.getString("userDataForFamilies"));
                }

                currentNativeAd.a(specialTargetingFlags);

            }

            currentNativeAd.h();
        }else{
            listener.onAdFailedToLoad(1); //error code INVALID_REQUEST
        }
    }

    /**
     * Does nothing when no interstitial exists, for example after onDestroy.
     */
    @Override
    public void showInterstitial() {
        if(currentInterstitial!=null){
            currentInterstitial.d();
        }
    }

    /**
     * Shows the rewarded ad when it exists and otherwise does nothing; no check is made that a
     * load finished.
     */
    @Override
    public void showVideo() {
        if(currentRewarded!=null){
            currentRewarded.d();
        }
    }

}
