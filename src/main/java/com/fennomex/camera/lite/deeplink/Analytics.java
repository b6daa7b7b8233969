/*
 * Builds and recognises links made of one fixed scheme and host, with the page as the path.
 */
package com.fennomex.camera.lite.deeplink;

import android.net.Uri;

/** The app's own links: xapplink://<package>/<page>?<parameters>. */
public class Analytics {
    public static final String SCHEME = "xapplink";
    public static final String HOST = "com.ImageCutter.PhotoEditor.CutPastePhoto";

    public static Uri buildUri(String page) {
        return new Uri.Builder().scheme(SCHEME).authority(HOST).appendPath(page).build();
    }

    public static boolean isDeepLink(String link) {
        // A prefix test only: any path or query after the host is accepted, and null gives false.
        return link != null && link.startsWith(SCHEME + "://" + HOST);
    }
}
