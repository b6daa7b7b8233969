/*
 * Supplies the settings FantasyManager reads after MainApplication passes it an instance in init.
 * These cover event logging, product and channel identity, the main and settings activity class
 * names, the splash look and readiness, and whether ads run. The only state is the application
 * reference, which the splash text, the splash readiness check and the ad decision read.
 */
package com.fennomex.camera.lite;

import android.content.Context;
import android.os.Bundle;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.zalrelin.core.FantasyManager;
import com.fennomex.camera.lite.activites.MenActivity;
import com.fennomex.camera.lite.activites.SettingActivity;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.alex.analytics.AlexAnalytics;
import org.alex.analytics.sdk.event.logger.EventLogger;
import org.galvalor.splash.sdk.activity.SplashMainActivity;
import org.galvalor.splash.sdk.config.SplashConfig2;
import org.dorralor.core.XalParams;

public final class FantasyConfigBuilder extends FantasyManager.Builder {
    /**
     * Set once by the constructor and used for resources, the splash readiness check and the
     * channel test.
     */
    final MainApplication application;

    FantasyConfigBuilder(MainApplication application) {
        this.application = application;
    }

    @Override
    public void logEvent(int eventId, Bundle bundle) {
        // Throws if the bundle is null, before any logger is created.
        Intrinsics.checkParameterIsNotNull(bundle, "bundle");
        // A new logger is created for every event under the "fantasy" module, and prepare runs
        // before each log call.
        EventLogger logger = AlexAnalytics.forModule("fantasy").createLogger();
        logger.prepare();
        logger.log(eventId, bundle);
    }

    @Override
    public int getProductId() {
        return 2;
    }

    @Override
    public boolean isLogEnabled() {
        return true;
    }

    @Override
    public String getChannel() {
        return XalParams.getChannel();
    }

    @Override
    public String getMainActivityName() {
        String name = MenActivity.class.getName();
        // Throws if the class name were ever null, so callers always get a non-null name.
        Intrinsics.checkExpressionValueIsNotNull(name, "MenActivity::class.java.name");
        return name;
    }

    @Override
    public String getSettingActivityName() {
        String name = SettingActivity.class.getName();
        Intrinsics.checkExpressionValueIsNotNull(name, "SettingActivity::class.java.name");
        return name;
    }

    @Override
    public FantasyManager.SplashUI getSplashUi() {
        // Combines the small notification icon drawable with the slogan string loaded from the
        // application's resources.
        return new FantasyManager.SplashUI(R.drawable.a_logo_notification_small_icon, this.application.getResources().getString(R.string.app_slogan), -1);
    }

    @Override
    public String getSplashActivityName() {
        return SplashMainActivity.class.getName();
    }

    @Override
    public boolean shouldShowAds() {
        // Ads are off for the special channels, codes 0 and 125, as decided by MainApplication and
        // cached there after the first check.
        return !MainApplication.isSpecialChannelFor(this.application);
    }

    @Override
    public boolean isSplashReady() {
        return SplashConfig2.isReady(this.application.getApplicationContext());
    }

    @Override
    public String getAppPackage(Context context) {
        // The context argument is ignored, and the same package string is always returned.
        return "com.cutcrashcut.cutcam";
    }

    @Override
    public Map<String, Integer> getExtraParams() {
        return null;
    }
}
