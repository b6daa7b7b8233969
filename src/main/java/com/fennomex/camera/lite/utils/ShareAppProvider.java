package com.fennomex.camera.lite.utils;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.socialshare.model.ShareAppInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The installed apps that accept a shared image, the popular social apps first.
 */
public class ShareAppProvider {
    private static final ShareAppProvider INSTANCE = new ShareAppProvider();
    /**
     * Order in this list is the display order; any package outside it goes after every listed one.
     */
    private static final List<String> PREFERRED = Arrays.asList("com.whatsapp", "com.instagram.android",
            "com.facebook.katana", "com.facebook.orca", "com.snapchat.android", "com.twitter.android");

    public static ShareAppProvider getInstance() {
        return INSTANCE;
    }

    public List<ShareAppInfo> getShareApps() {
        PackageManager pm = MainApplication.getContext().getPackageManager();
        List<ResolveInfo> infos = pm.queryIntentActivities(new Intent(Intent.ACTION_SEND).setType("image/*"), 0);
        List<ShareAppInfo> first = new ArrayList<>();
        List<ShareAppInfo> rest = new ArrayList<>();
        for (ResolveInfo info : infos) {
            String pkg = info.activityInfo.packageName;
            // Dropping its own package keeps the app from offering to share to itself.
            if (pkg.equals(MainApplication.getContext().getPackageName())) {
                continue;
            }
            // One entry per resolved activity, so a package with two share activities appears
            // twice.
            ShareAppInfo app = new ShareAppInfo(pkg, info.activityInfo.name, String.valueOf(info.loadLabel(pm)));
            (PREFERRED.contains(pkg) ? first : rest).add(app);
        }
        // Sorts by list index, so an entry at index 0 goes before one at index 1; equal indexes
        // keep query order because List.sort is stable.
        first.sort((a, b) -> PREFERRED.indexOf(a.getPackageName()) - PREFERRED.indexOf(b.getPackageName()));
        // The result is the preferred list itself with the rest appended.
        first.addAll(rest);
        return first;
    }
}
