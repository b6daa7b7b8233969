/*
 * Runs each mediation adapter through one ad's life as its host would, then compares the listener
 * calls it gets with an expected list. run builds an activity holding a small card. It loads
 * either through the ad SDK's BaseCustomNetWork or through WelreNexAdapter's Google Mobile Ads
 * interface. It shows or taps the ad, destroys the adapter and returns the Calls handler that
 * recorded each listener call. Between steps, idle advances the main looper so delayed callbacks
 * land.
 */
package org.galvalor.stark;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdListener;
import com.welrenex.ads.mediation.adapter.WelreNexAdapter;

import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.interstitial.InterstitialListener;
import org.galvalor.stark.core.interstitial.StaticInterstitialAd;
import org.galvalor.stark.core.natives.NativeListener;
import org.galvalor.stark.core.natives.NativeStaticViewHolder;
import org.galvalor.stark.core.natives.StaticNativeAd2;
import org.galvalor.stark.core.reward.RewardListener;
import org.galvalor.stark.core.reward.StaticRewardAd;
import org.galvalor.stark.openapi.NativeMediaView;
import org.galvalor.stark.openapi.NativeViewBinder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The hosts' part for each mediation adapter, as the README's examples do it: the ad SDK's for its network adapters
 * (init, load, show or put on screen, destroy) and Google Mobile Ads' for WelreNexAdapter.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class NetworkAdaptersTest {
    /** Each adapter and the calls its placeholder ad makes on the host's listener, in order. */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> adapters() {
        // Full-screen ads load, show and close, and rewarded ones also reward before closing.
        // Natives are impressed and clicked, while banners are reported as natives that are
        // clicked with no impression.
        String full = "onLoaded onDisplayed onDismissed", reward = "onLoaded onDisplayed onRewarded onDismissed";
        String nat = "onNativeLoaded onNativeImpressed onNativeClicked", banner = "onNativeLoaded onNativeClicked";
        // The WelreNexAdapter entries pick a format by their last word, which run matches with
        // endsWith; the other names are class names under org.galvalor.stark. StartAppNative
        // expects only the load.
        return Arrays.asList(new Object[][]{
                {"applovin.adapter.AppLovinInterstitial", full}, {"applovin.adapter.AppLovinLiteBanner", nat},
                {"applovin.adapter.AppLovinRewardAd", reward}, {"chartboost.adapter.ChartBoostInterstitial", full},
                {"criteo.adapter.CriteoBanner", banner}, {"criteo.adapter.CriteoInterstitial", full},
                {"flurry.FlurryNative", nat}, {"inmobi.adapter.InMobiBanner", banner}, {"inmobi.adapter.InMobiInterstitial", full},
                {"inmobi.adapter.InMobiNative", nat}, {"ironsource.IronSourceInterstitial", full}, {"ironsource.IronSourceRewardAd", reward},
                {"mopub.adapter.MopubInterstitial", full}, {"mopub.adapter.MopubNative", nat}, {"mopub.adapter.MopubReward", reward},
                {"smaato.adapter.SmaatoBanner", banner}, {"smaato.adapter.SmaatoInterstitial", full},
                {"startapp.adapter.StartAppInterstitial", full}, {"startapp.adapter.StartAppLiteBanner", banner},
                {"startapp.adapter.StartAppNative", "onNativeLoaded"}, {"startapp.adapter.StartAppRewardAd", reward},
                {"WelreNexAdapter banner", "onAdLoaded onAdClicked onAdOpened"},
                {"WelreNexAdapter interstitial", "onAdLoaded onAdOpened onAdClosed"},
                {"WelreNexAdapter native", "onAdLoaded onAdImpression onAdClicked"},
                {"WelreNexAdapter rewarded", "onInitializationSucceeded onAdLoaded onAdOpened onVideoStarted onVideoCompleted onRewarded onAdClosed"}});
    }

    private final String adapter;
    private final String calls;

    public NetworkAdaptersTest(String adapter, String calls) {
        this.adapter = adapter;
        this.calls = calls;
    }

    /** The host's listener of every kind: notes each call (with the SDK's error) and keeps the ad it is given. */
    static class Calls implements InvocationHandler {
        /**
         * Call names in arrival order, each followed by the text of any AdError2 argument, so an
         * error shows up in the compared string.
         */
        final List<String> said = new ArrayList<>();
        Object ad;

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            // Object's own methods reach the handler too: equals compares identity, hashCode is 0
            // and toString gives a fixed name, and none of them is recorded.
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? 0 : "listener";
            }
            String call = method.getName();
            for (Object arg : args == null ? new Object[0] : args) {
                if (arg instanceof AdError2) call += " " + arg;
                if (arg instanceof StaticNativeAd2 || arg instanceof StaticInterstitialAd || arg instanceof StaticRewardAd
                        || arg instanceof UnifiedNativeAd) ad = arg;
            }
            said.add(call);
            return null;
        }

        @SuppressWarnings("unchecked")
        <T> T as() {
            // One proxy implements every listener interface of both the ad SDK and Google Mobile
            // Ads, so the same handler can go to any adapter; the unchecked cast lets the caller
            // take the type it needs.
            return (T) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{NativeListener.class, InterstitialListener.class,
                    RewardListener.class, MediationBannerListener.class, MediationInterstitialListener.class, MediationNativeListener.class,
                    MediationRewardedVideoAdListener.class}, this);
        }
    }

    /** Loads one ad through the adapter as its host does and shows it (a banner or native goes on screen and is tapped). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static Calls run(String name) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The card holds an ad-choice box (id 1), a title (id 2) and a media view (id 3); the same
        // ids go to NativeViewBinder so a native ad can bind to them.
        FrameLayout card = new FrameLayout(activity), choice = new FrameLayout(activity);
        TextView title = new TextView(activity);
        NativeMediaView media = new NativeMediaView(activity);
        choice.setId(1);
        title.setId(2);
        media.setId(3);
        card.addView(choice);
        card.addView(title);
        card.addView(media);
        activity.setContentView(card);
        idle(); // the app starts the ad SDK 2 s after it, with this screen already open
        Calls calls = new Calls();

        // WelreNexAdapter is driven through Google Mobile Ads' mediation calls, with one branch
        // per format. Every branch ends with a tap, looper time and onDestroy.
        if (name.startsWith("WelreNexAdapter")) {
            WelreNexAdapter gma = new WelreNexAdapter();
            Bundle unit = new Bundle();
            unit.putString(WelreNexAdapter.AD_UNIT_KEY, "1001");
            if (name.endsWith("banner")) {
                gma.requestBannerAd(activity, (MediationBannerListener) calls.as(), unit, AdSize.BANNER, null, null);
                idle();
                choice.addView(gma.getBannerView());
            } else if (name.endsWith("interstitial")) {
                gma.requestInterstitialAd(activity, (MediationInterstitialListener) calls.as(), unit, null, null);
                idle();
                gma.showInterstitial();
            } else if (name.endsWith("native")) {
                gma.requestNativeAd(activity, (MediationNativeListener) calls.as(), unit, null, null);
                idle();
                // The title moves into a UnifiedNativeAdView as its headline view before the ad
                // handed to the listener is set on it.
                UnifiedNativeAdView adView = new UnifiedNativeAdView(activity);
                card.removeView(title);
                adView.addView(title);
                adView.setHeadlineView(title);
                choice.addView(adView);
                adView.setNativeAd((UnifiedNativeAd) calls.ad);
            } else {
                unit.putString("parameter", WelreNexAdapter.AD_UNIT_KEY + "=1001");
                gma.initialize(activity, null, null, (MediationRewardedVideoAdListener) calls.as(), unit, null);
                gma.loadAd(null, unit, null);
                idle();
                gma.showVideo();
            }
            idle();
            tap(choice, title);
            idle();
            gma.onDestroy();
            return calls;
        }

        Class<?> type = Class.forName("org.galvalor.stark." + name);
        BaseCustomNetWork network = (BaseCustomNetWork) type.getDeclaredConstructor().newInstance();
        // The request type is read from the adapter's generic superclass:
        // BaseCustomNetWork<NativeRequest, NativeListener>, for example, gives NativeRequest. That
        // type is then built from the strings unit-1 and 1001.
        Class<?> request = (Class<?>) ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
        network.init(activity);
        network.initActivity(activity);
        network.loadAd(activity, request.getConstructor(String.class, String.class).newInstance("unit-1", "1001"), calls.as());
        idle();
        // What the listener was handed decides the next step. A native ad is bound to the card's
        // views and tapped, and an interstitial or rewarded ad is shown. Anything else, or no ad
        // at all, goes straight to destroy.
        if (calls.ad instanceof StaticNativeAd2) {
            NativeStaticViewHolder holder = new NativeStaticViewHolder(new NativeViewBinder.Builder(card).adChoiceViewGroupId(1).titleId(2)
                    .mainImageId(3).build());
            ((StaticNativeAd2<?>) calls.ad).prepare(holder, holder.getViews());
            idle();
            tap(choice, title, card);
        } else if (calls.ad instanceof StaticInterstitialAd) {
            ((StaticInterstitialAd<?>) calls.ad).show();
        } else if (calls.ad instanceof StaticRewardAd) {
            ((StaticRewardAd<?>) calls.ad).show();
        }
        idle();
        network.destroy();
        return calls;
    }

    /** A finger on the ad: the banner in the ad-choice box, else the first of the views that takes a tap. */
    static void tap(ViewGroup choice, View... views) {
        // The ad-choice box's first child, if any, is tried before the given views. The tap goes
        // to the first view with a click listener; if none has one, nothing is tapped and no click
        // is recorded.
        List<View> all = new ArrayList<>();
        if (choice.getChildCount() > 0) all.add(choice.getChildAt(0));
        all.addAll(Arrays.asList(views));
        for (View v : all) {
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
        }
    }

    static void idle() {
        // Runs the main looper three seconds ahead, so tasks posted with a delay up to that length
        // run as well as those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void theAdReachesTheHostsListener() throws Exception {
        // The recorded call names joined by spaces must equal the expected string exactly, so an
        // extra, missing or reordered call, or an error text appended to a call, fails the test.
        assertEquals(calls, String.join(" ", run(adapter).said));
    }
}
