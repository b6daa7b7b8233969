// Stand-in for Google Mobile Ads formats.NativeAd.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class NativeAd {
    /**
     * This Image has no getScale(), unlike the Google Mobile Ads NativeAd.Image, which also gives
     * the image's scale.
     */
    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();
    }
}
