/*
 * Receives a tap on a promotion tag in the feed, together with a context to act from.
 */
package com.fennomex.camera.lite.feed.handler;

import android.content.Context;

import app.promotion.PromotionInfo;

public interface TagActionHandler {
    void handleTagClick(Context context, PromotionInfo tag);
}
