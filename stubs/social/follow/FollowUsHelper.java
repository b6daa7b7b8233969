// Stand-in for the maker's "follow us" helper: opens the app's social pages (the Facebook page from the manifest meta-data "follow_us_facebook_url").
package social.follow;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public final class FollowUsHelper {
    private FollowUsHelper() {
    }

    public static void openFacebook(Activity activity) {
        try {
            Bundle meta = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String url = meta == null ? null : meta.getString("follow_us_facebook_url");
            if (!TextUtils.isEmpty(url)) {
                openLink(activity, url);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    /** The profile address as an http(s) link, or null when there is none. */
    public static String buildLink(String profileUrl) {
        if (TextUtils.isEmpty(profileUrl)) {
            return null;
        }
        return profileUrl.startsWith("http://") || profileUrl.startsWith("https://") ? profileUrl : "https://" + profileUrl;
    }

    public static void openLink(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
