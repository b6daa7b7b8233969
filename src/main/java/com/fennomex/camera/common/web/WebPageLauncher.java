/*
 * Starts ActivitiesActivity with a title and a URL as extras. Callers go through the single
 * Companion instance, since the outer class cannot be created.
 */
package com.fennomex.camera.common.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fennomex.camera.lite.activites.ActivitiesActivity;

/**
 * Opens a URL in the in-app web page with a title.
 */
public final class WebPageLauncher {
    public static final Companion Companion = new Companion();

    private WebPageLauncher() {
    }

    public static final class Companion {
        private Companion() {
        }

        public void open(Context context, String title, String url) {
            Intent intent = new Intent(context, ActivitiesActivity.class)
                    .putExtra("extra_title", title).putExtra("extra_url", url);
            // Starting an activity from a context that is not an Activity, such as the
            // application, requires FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
