package com.fennomex.camera.lite.web;

import android.content.Context;

import app.promotion.core.UrlResolver;

/**
 * Opens a web or app link from a promotion.
 */
public final class Analytics {
    private Analytics() {
    }

    public static void openUrl(String url, Context context) {
        String resolved = UrlResolver.resolve(url);
        if (resolved != null) {
            UrlResolver.open(context, resolved);
        }
    }
}
