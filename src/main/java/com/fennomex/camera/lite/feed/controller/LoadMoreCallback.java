/*
 * Handles the answer to a next-page request. It bumps the manager's page index, rebuilds the
 * manager's feed list and hands that list to the listener, or turns a failure into an error row
 * through the manager. Nothing is reported when no listener was given.
 */
package com.fennomex.camera.lite.feed.controller;

import com.fennomex.camera.lite.feed.data.FeedDataRepo;
import com.fennomex.camera.lite.feed.model.FeedItem;

import java.util.List;

final class LoadMoreCallback implements FeedDataRepo.Callback {
    private final FeedManager manager;
    private final FeedLoadListener listener;

    LoadMoreCallback(FeedManager manager, FeedLoadListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onLoaded(List<FeedItem> items, boolean hasMore) {
        manager.pageIndex++;
        manager.feedItems = manager.buildFeedList();
        if (listener != null) listener.onFeedLoaded(manager.feedItems, hasMore);
    }

    @Override
    public void onError(int code, String message) {
        if (listener != null) listener.onFeedError(manager.buildErrorItem(code, message));
    }
}
