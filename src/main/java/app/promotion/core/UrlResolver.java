package app.promotion.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Turns a promotion's deep link into a URL and opens it; app links ("xapplink") stay in this app.
 */
public final class UrlResolver {
    private UrlResolver() {
    }

    /** The trimmed link, or null when it is blank. */
    public static String resolve(String link) {
        return TextUtils.isEmpty(link) || link.trim().isEmpty() ? null : link.trim();
    }

    public static void open(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if ("xapplink".equals(uri.getScheme())) {
            intent.setPackage(context.getPackageName());
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
