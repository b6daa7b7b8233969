package com.fennomex.camera.lite.feed.track;

import com.fennomex.camera.lite.materialugc.bean.MaterialItem;

/** Parameters of feed card events. */
public final class FeedTrackHelper {
    private FeedTrackHelper() {
    }

    public static final class FeedTrackParams {
        private FeedTrackParams() {
        }

        /** The card's category for the event ("" when unknown). */
        public static String buildStatParam(MaterialItem item) {
            return item == null || item.getCategoryId() <= 0 ? "" : String.valueOf(item.getCategoryId());
        }
    }
}
