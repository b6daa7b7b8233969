/*
 * Declares the two outcomes a feed load reports: the full list with a more-pages flag, or an error
 * row's data.
 */
package com.fennomex.camera.lite.feed.controller;

import com.fennomex.camera.lite.feed.data.ErrorViewData;
import com.fennomex.camera.lite.feed.model.FeedItem;

import java.util.List;

public interface FeedLoadListener {
    void onFeedLoaded(List<FeedItem> items, boolean hasMore);

    void onFeedError(ErrorViewData error);
}
