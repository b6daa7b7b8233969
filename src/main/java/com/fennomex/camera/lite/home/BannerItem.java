package com.fennomex.camera.lite.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.fennomex.camera.lite.activites.DeepLinkActivity;
import com.fennomex.camera.lite.deeplink.Analytics;
import com.fennomex.camera.lite.stats.EventTracker;

/** One home banner: type -100 is the built-in default, 2 shows the title row; a tap opens its link. */
public class BannerItem {
    public String id;
    public int type;
    public String imageUrl;
    public String iconUrl;
    public String title;
    public String buttonText;
    public String link;

    public String getTitle() {
        return title;
    }

    public String getButtonText() {
        return buttonText;
    }

    /** Opens the banner's link: an app link in the app, any other address in the browser. */
    public void handleClick(Context context, String from) {
        EventTracker.logClick("banner_card", from, TextUtils.isEmpty(id) ? "0" : id);
        if (TextUtils.isEmpty(link)) return;
        if (Analytics.isDeepLink(link)) {
            DeepLinkActivity.start(context, link, -1, from, false);
        } else {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (android.content.ActivityNotFoundException ignored) {
            }
        }
    }
}
