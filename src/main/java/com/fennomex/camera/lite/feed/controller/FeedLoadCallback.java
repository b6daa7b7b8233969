/*
 * Handles the answer to a first-page load or refresh for FeedManager. It writes the load time,
 * page index and rebuilt feed list straight into the manager, then passes that list on, or turns a
 * failure into an error row.
 */
package com.fennomex.camera.lite.feed.controller;

import com.fennomex.camera.lite.feed.data.FeedDataRepo;
import com.fennomex.camera.lite.feed.model.FeedItem;

import java.util.List;

/** Turns the repository's page into the full feed list (ads and promotions in front). */
final class FeedLoadCallback implements FeedDataRepo.Callback {
    private final FeedManager manager;
    private final FeedDataRepo repo;
    private final FeedLoadListener listener;

    FeedLoadCallback(FeedManager manager, FeedDataRepo repo, FeedLoadListener listener) {
        this.manager = manager;
        this.repo = repo;
        this.listener = listener;
    }

    @Override
    public void onLoaded(List<FeedItem> items, boolean hasMore) {
        manager.lastLoadTime = System.currentTimeMillis();
        // A fresh first page puts the page count back at zero; LoadMoreCallback raises it again
        // for each later page.
        manager.pageIndex = 0;
        manager.feedItems = manager.buildFeedList();
        if (listener != null) listener.onFeedLoaded(manager.feedItems, hasMore);
    }

    @Override
    public void onError(int code, String message) {
        if (listener != null) listener.onFeedError(manager.buildErrorItem(code, message));
    }
}
