/*
 * Maps a share target, given by its package name and for two packages also its activity class, to
 * a bundled share icon, and returns null for every other target.
 */
package com.fennomex.camera.lite.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.fennomex.camera.lite.socialshare.R;

public class ShareIconProvider {
    /**
     * packageName must not be null: a switch on a null String throws NullPointerException.
     * className is checked for only two of the packages.
     */
    public static Drawable getShareAppIcon(Context context, String packageName, String className) {
        Drawable drawable = null;
        Resources res = context.getResources();

        switch (packageName) {
            case "com.facebook.katana":
                // Other activities in this package get no icon and return null.
                if ("com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias".equals(className)) {
                    drawable = res.getDrawable(R.drawable.share_with_facabook_icon);
                }
                break;
            case "com.facebook.orca":
                drawable = res.getDrawable(R.drawable.share_with_messenger_icon);
                break;
            case "com.tencent.mm":
                // As above, only this one class name in the package gets the icon.
                if ("com.tencent.mm.ui.tools.ShareImgUI".equals(className)) {
                    drawable = res.getDrawable(R.drawable.share_with_wechat_icon);
                }
                break;
            case "com.instagram.android":
                drawable = res.getDrawable(R.drawable.share_with_instagram_icon);
                break;
            case "com.whatsapp":
                drawable = res.getDrawable(R.drawable.share_with_whatsapp_icon);
                break;
            case "com.twitter.android":
                drawable = res.getDrawable(R.drawable.share_with_twitter_icon);
                break;
            case "com.snapchat.android":
                drawable = res.getDrawable(R.drawable.share_with_snapchat_icon);
                break;
        }

        // Null when no case matched, including unlisted packages.
        return drawable;
    }
}
