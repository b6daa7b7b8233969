// Stand-in for the Facebook share model: one photo by its URI.
package com.facebook.share.model;

import android.net.Uri;

/**
 * Holds only a URI, while Facebook's SharePhoto also takes bitmaps and captions.
 */
public final class SharePhoto {
    private final Uri imageUrl;

    private SharePhoto(Uri imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Uri getImageUrl() {
        return imageUrl;
    }

    public static final class Builder {
        private Uri imageUrl;

        public Builder setImageUrl(Uri uri) {
            imageUrl = uri;
            return this;
        }

        public SharePhoto build() {
            return new SharePhoto(imageUrl);
        }
    }
}
