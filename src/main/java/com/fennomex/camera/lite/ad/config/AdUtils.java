/*
 * Helpers that reach the ad configuration through AdConfigManager and start activities for a
 * partner app. They can launch the app by package name or by link, or open a store URL with a
 * referrer. All activity starts go through start().
 */
package com.fennomex.camera.lite.ad.config;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens or installs the promoted partner app.
 */
public class AdUtils {
    public static void init() {
        AdConfigManager.getInstance();
    }

    public static String getPromotionImageUrl() {
        return AdConfigManager.getInstance().getConfig().getImageUrl();
    }

    /**
     * A package counts as installed when PackageManager finds it. A blank name is never installed.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void launchApp(Context context, String target) {
        // target is tried first as a package name. When no launch intent exists for it, it is
        // parsed as a URI and opened with ACTION_VIEW.
        Intent intent = TextUtils.isEmpty(target) ? null : context.getPackageManager().getLaunchIntentForPackage(target);
        if (intent == null && !TextUtils.isEmpty(target)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
        }
        start(context, intent);
    }

    public static void openStore(Context context, String url, String channel) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        if (!TextUtils.isEmpty(channel)) {
            // For example, a url with channel "c" gets referrer=c appended to its query.
            uri = uri.buildUpon().appendQueryParameter("referrer", channel).build();
        }
        start(context, new Intent(Intent.ACTION_VIEW, uri));
    }

    private static void start(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        // NEW_TASK lets a non-activity Context start the activity. A failed start, such as no app
        // handling the intent, is only printed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
