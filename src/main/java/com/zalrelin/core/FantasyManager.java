/*
 * Process-wide holder for the consent library's application context and the app-supplied Builder.
 * init stores both. Until it runs, getContext and getBuilder return null and logEvent does
 * nothing. Builder is what the app implements to supply channel, product id, activity names,
 * splash look, ad and log switches and extra parameters, and to do the logging itself. SplashUI is
 * a plain value of icon, slogan and background colour.
 */
package com.zalrelin.core;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

/**
 * Entry point of the consent library: holds the application context and the app's settings
 * (channel, product, activity names, splash look, ad and log switches) given at start-up.
 */
public final class FantasyManager {
    private static final FantasyManager INSTANCE = new FantasyManager();

    private Context context;
    private Builder builder;

    private FantasyManager() {
    }

    public static FantasyManager getInstance() {
        return INSTANCE;
    }

    public void init(Context ctx, Builder config) {
        // Keeps only the application context, never an activity; calling init again replaces both
        // fields.
        context = ctx.getApplicationContext();
        builder = config;
    }

    public Context getContext() {
        return context;
    }

    public Builder getBuilder() {
        return builder;
    }

    public void logEvent(int eventId, Bundle bundle) {
        // Forwards only when a builder exists and reports logging as enabled.
        if (builder != null && builder.isLogEnabled()) {
            builder.logEvent(eventId, bundle);
        }
    }

    /** The splash screen's icon, slogan and background colour. */
    public static final class SplashUI {
        public final int iconResId;
        public final String slogan;
        public final int backgroundColor;

        public SplashUI(int iconResId, String slogan, int backgroundColor) {
            this.iconResId = iconResId;
            this.slogan = slogan;
            this.backgroundColor = backgroundColor;
        }
    }

    public abstract static class Builder {
        public abstract void logEvent(int eventId, Bundle bundle);

        public abstract int getProductId();

        public abstract boolean isLogEnabled();

        public abstract String getChannel();

        public abstract String getMainActivityName();

        public abstract String getSettingActivityName();

        public abstract SplashUI getSplashUi();

        public abstract String getSplashActivityName();

        public abstract boolean shouldShowAds();

        public abstract boolean isSplashReady();

        public abstract String getAppPackage(Context context);

        public abstract Map<String, Integer> getExtraParams();
    }
}
