// Stand-in for the cross-promotion SDK's helper: opens the advertised app's store page.
package com.nortetro.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.nortetro.entity.Ad;

public class Util {
    public static void openMarket(Context context, Ad ad) {
        String uri = "market://details?id=" + ad.getPackageName()
                + (ad.getUtmMedium() == null ? "" : "&referrer=utm_medium%3D" + ad.getUtmMedium());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
