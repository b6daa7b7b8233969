/*
 * Logs a page-show event (code 3) with the activity's class name. When the FantasyManager builder
 * asks for ads, it then watches activity resumes through the Application. Once the given activity
 * is finishing and another activity resumes, that activity starts the splash activity the builder
 * names.
 */
package com.zalrelin.guide.tracking;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.zalrelin.core.FantasyManager;

/**
 * Reports that a guide page (the splash) was opened, with the page's class name. Where the app
 * shows ads, the splash ad page it names opens over the first screen the splash leads to.
 */
public class AnalyticsTracker {
    public static final int EVENT_PAGE_SHOW = 3;

    public AnalyticsTracker(final Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putString("page_s", activity.getClass().getName());
        FantasyManager.getInstance().logEvent(EVENT_PAGE_SHOW, bundle);
        final FantasyManager.Builder builder = FantasyManager.getInstance().getBuilder();
        if (builder == null || !builder.shouldShowAds()) {
            return;
        }
        final Application app = activity.getApplication();
        // The callback holds the tracked activity; it unregisters after launching the splash once,
        // or when the tracked activity is destroyed.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity next) {
                // Requiring isFinishing skips other activities that resume while the tracked one
                // is still alive.
                if (next != activity && activity.isFinishing()) {
                    // Unregistering before startActivity keeps later resumes from launching the
                    // splash again.
                    app.unregisterActivityLifecycleCallbacks(this);
                    next.startActivity(new Intent().setClassName(next, builder.getSplashActivityName()));
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle state) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == activity) {
                    app.unregisterActivityLifecycleCallbacks(this);
                }
            }
        });
    }
}
