package com.fennomex.camera.lite.feed.util;

import android.net.Uri;

import com.fennomex.camera.lite.materialugc.config.MaterialFeature;

import org.core.app.base.ContextHolder;

/** Feed-wide parameters: whether UGC rows are on and resource URIs for Glide. */
public final class FeedTrackHelper {
    public static final FeedTrackHelper params = new FeedTrackHelper();

    private FeedTrackHelper() {
    }

    public boolean isEnabled() {
        return MaterialFeature.isEnabled();
    }

    public Uri getResourceUrl(int resId) {
        return Uri.parse("android.resource://" + ContextHolder.getContext().getPackageName() + "/" + resId);
    }
}
