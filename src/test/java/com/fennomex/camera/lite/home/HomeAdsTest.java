/*
 * Checks two native ad placements served by fake ad SDKs whose no-fill switches are static. The
 * home banner is built alone in a bare activity. It is fed by an AdLoader2 whose callback passes
 * the loaded ad to showNativeAd. The hub ad is found next to home_cut inside MenActivity. Each
 * path gives the main looper three seconds of its clock before the test looks. The @After step
 * turns both no-fill switches off so they do not leak into later tests.
 */
package com.fennomex.camera.lite.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chipoconfix.MatrixRequest;
import com.dalrezo.ads.ads.HomeAdsView;
import com.fennomex.camera.lite.activites.MenActivity;
import com.fennomex.camera.lite.ad.AdLoader2;
import com.fennomex.camera.lite.ad.AdTestSupport;
import com.fennomex.camera.lite.ad.widget.LargeBADView;

import org.galvalor.stark.openapi.StarkSdk;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The home hub's native ad (the ad matrix's, under the title), and the feed home's native ad: the loader of the
 * home's unit fills the banner at the top of the home content, as the
 * content fragment joins them (the fragment itself does not open here: see the report).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeAdsTest {

    @After
    public void fill() {
        StarkSdk.setNoFill(false);
        MatrixRequest.setNoFill(false);
    }

    private static HomeBannerView loadHomeBanner() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        HomeBannerView banner = new HomeBannerView(home, null);
        home.setContentView(banner);
        AdLoader2[] loader = new AdLoader2[1];
        // The one-slot array lets the callback read the loader while it is still being
        // constructed, which a plain local could not do inside its own initialiser; the callback
        // hands the loader's ad to the banner.
        loader[0] = new AdLoader2(home, 1, "CCC-Main-S-0001", () -> banner.showNativeAd(loader[0].getAd()));
        // Three seconds of looper time let the load finish and the callback run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return banner;
    }

    private static LargeBADView adIn(View view) {
        // Depth-first search for the first visible LargeBADView; a hidden one is not returned,
        // though its children are still searched if it is a group.
        if (view instanceof LargeBADView && view.getVisibility() == View.VISIBLE) return (LargeBADView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                LargeBADView found = adIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theHomeBannerShowsTheLoadedNativeAd() {
        LargeBADView ad = adIn(loadHomeBanner());
        assertNotNull("the native ad is in the banner", ad);
        TextView title = ad.findViewById(ad.getResources().getIdentifier("card_title", "id", ad.getContext().getPackageName()));
        assertEquals("Sample ad", title.getText().toString());
    }

    @Test
    public void withNoFillTheHomeBannerStaysAsItWas() {
        StarkSdk.setNoFill(true);
        HomeBannerView banner = loadHomeBanner();
        // With no fill, no ad view appears and the banner's adShowing flag stays false.
        assertNull(adIn(banner));
        assertFalse(banner.adShowing);
    }

    @Test
    public void theHomeBannerTakesItsFixedHeightWithOrWithoutAnAd() {
        for (boolean noFill : new boolean[]{true, false}) {
            StarkSdk.setNoFill(noFill);
            HomeBannerView banner = loadHomeBanner();
            // Checked in both fill modes: the measured and the laid-out heights both equal
            // bannerHeight plus viewHeight, so the banner's size does not depend on whether an ad
            // came.
            assertEquals("no fill: " + noFill, banner.bannerHeight + banner.viewHeight, banner.getMeasuredHeight());
            assertEquals("no fill: " + noFill, banner.bannerHeight + banner.viewHeight, banner.getHeight());
        }
    }

    private static HomeAdsView hubAd() {
        AdTestSupport.grantAll();
        MenActivity hub = Robolectric.buildActivity(MenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The ad view is taken by position, as the second child of home_cut's parent, so a change
        // in that layout's child order breaks the cast.
        return (HomeAdsView) ((ViewGroup) hub.findViewById(hub.getResources().getIdentifier("home_cut", "id", hub.getPackageName()))
                .getParent()).getChildAt(1);
    }

    @Test
    public void theHomeHubShowsTheAdMatrixNativeAd() {
        HomeAdsView ad = hubAd();
        assertEquals(View.VISIBLE, ad.getVisibility());
        TextView title = ad.findViewById(ad.getResources().getIdentifier("native_ad_title", "id", ad.getContext().getPackageName()));
        assertEquals("Sample ad", title.getText().toString());
    }

    @Test
    public void withNoFillTheHomeHubKeepsItsAdPlaceHidden() {
        MatrixRequest.setNoFill(true);
        // INVISIBLE rather than GONE, so the hidden place still takes its space in the layout.
        assertEquals(View.INVISIBLE, hubAd().getVisibility());
    }
}
