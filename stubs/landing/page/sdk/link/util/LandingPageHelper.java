// Stand-in for the landing-page SDK: store links (market: or Google Play) open outside the web view.
package landing.page.sdk.link.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class LandingPageHelper {
    private LandingPageHelper() {
    }

    /** The link itself when it is a store landing page, else null. */
    public static String getLandingPageLink(String url) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url);
        return "market".equals(uri.getScheme()) || "play.google.com".equals(uri.getHost()) ? url : null;
    }

    public static void openLandingPage(Context context, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
