/*
 * Helpers the message code shares: resource ids looked up by name in the host app's package, a
 * YouTube host test, link extraction from text, the app icon, and starting whatever a deep link
 * points to.
 */
package com.dalrezo.message;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * Resource lookup by name (the library ships no R), link helpers and the app icon.
 */
final class Util {
    private Util() {
    }

    /**
     * getIdentifier answers 0 when the app package has no resource of that name and type, so 0
     * means not found for all three lookups.
     */
    static int getLayout(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    static int getViewId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    /**
     * Returns the string resource's id, not its text; the video dialog passes it where a resource
     * id is expected.
     */
    static int getString(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    static boolean isYoutubeLink(String link) {
        String host = Uri.parse(link).getHost();
        return host != null && (host.endsWith("youtube.com") || host.endsWith("youtu.be"));
    }

    static Drawable getAppIcon(Context context) {
        return context.getApplicationInfo().loadIcon(context.getPackageManager());
    }

    /**
     * Collects each match of the platform's web URL pattern in order of appearance; null text
     * gives an empty list.
     */
    static List<String> extractLinks(String text) {
        List<String> links = new ArrayList<>();
        if (text != null) {
            Matcher m = Patterns.WEB_URL.matcher(text);
            while (m.find()) {
                links.add(m.group());
            }
        }
        return links;
    }

    /** Starts the activity class when the link names one, else views the link. */
    static void openDeepLink(Context context, String link, Class<?> clazz) {
        Intent intent;
        // A class wins over the link, but only if it is an Activity subclass. With neither a
        // usable class nor a non-empty link, nothing is started.
        if (clazz != null && Activity.class.isAssignableFrom(clazz)) {
            intent = new Intent(context, clazz);
        } else if (!TextUtils.isEmpty(link)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        } else {
            return;
        }
        // The context may not be an activity, and starting from a non-activity context needs a new
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // When no app can handle the intent, the exception is swallowed and the call does nothing.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
