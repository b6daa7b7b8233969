/*
 * Connects the feed's list view to its data. The container view reports pulls, near-end scrolls
 * and card actions back here, and this class turns them into FeedManager loads. Results come back
 * through onFeedLoaded or onFeedError and go both to the view and to the host's IFeedOperation.
 * The first load happens in onStart; later loads follow a refresh, a retry or a successful
 * publish, and onDestroy releases the manager. It also counts how far down the list rows have been
 * shown.
 */
package com.fennomex.camera.lite.feed;

import android.app.Activity;
import android.content.Context;

import com.fennomex.camera.lite.ad.AdLoader;
import com.fennomex.camera.lite.feed.controller.FeedLoadListener;
import com.fennomex.camera.lite.feed.controller.FeedManager;
import com.fennomex.camera.lite.feed.data.ErrorViewData;
import com.fennomex.camera.lite.feed.model.FeedItem;
import com.fennomex.camera.lite.feed.views.FeedContainerView;

import java.util.List;

/** Runs the home feed: loads pages through FeedManager into its container view and handles the card actions. */
public class FeedController extends CardActions implements FeedContainerView.Callback, FeedLoadListener, AdLoader.Listener {
    /**
     * Host hooks: told when a refresh starts, when a page arrives, when a load error should reset
     * the app bar, and when scrolling to top expands it.
     */
    public interface IFeedOperation {
        void resetAppBarScroll();

        void onFeedRefresh();

        void onFeedLoaded();

        void onAppBarStateChanged(boolean expanded);
    }

    private final IFeedOperation operation;
    private final FeedContainerView containerView;
    private final FeedManager feedManager;
    private boolean started;
    private int browseCount;

    public FeedController(Activity activity, IFeedOperation operation) {
        super(activity, "home_feed");
        this.operation = operation;
        this.containerView = new FeedContainerView(activity);
        containerView.setCallback(this);
        // Keeps the highest row count seen: binding row 7 makes it 8, and binding row 3 afterwards
        // leaves it at 8.
        containerView.setViewedListener(position -> browseCount = Math.max(browseCount, position + 1));
        this.feedManager = new FeedManager(this);
    }

    public Context getContext() {
        return activity;
    }

    public AdLoader.Listener getAdListener() {
        return this;
    }

    public FeedContainerView getContainerView() {
        return containerView;
    }

    public void setViewStateChangeListener(FeedContainerView.IViewStateChangeListener listener) {
        containerView.setViewStateChangeListener(listener);
    }

    public void scrollToTop() {
        containerView.scrollToTop();
        // The list now sits at its top, so the app bar is reported as expanded.
        operation.onAppBarStateChanged(true);
    }

    public void onPublishResult(boolean success) {
        if (success) {
            onRefresh();
        }
    }

    public void onStart() {
        // The started flag is never cleared, so only the first onStart of this controller loads.
        // It passes false where onRefresh passes true.
        if (!started) {
            started = true;
            containerView.setRefreshing(true);
            feedManager.loadFeeds(false, this);
        }
    }

    public void onResume() {
        feedManager.showAdIfReady();
    }

    public void onPause() {
    }

    public void onStop() {
        // Leaving the screen starts the count over at zero.
        browseCount = 0;
    }

    /** Feed rows shown to the user since the last onStop. */
    public int getBrowseCount() {
        return browseCount;
    }

    public void onDestroy() {
        feedManager.release();
    }

    @Override
    public void onRefresh() {
        // The host is told first, then the spinner is shown. Either setItems or showError turns it
        // off when the result arrives.
        operation.onFeedRefresh();
        containerView.setRefreshing(true);
        feedManager.loadFeeds(true, this);
    }

    @Override
    public void onLoadMore() {
        feedManager.loadMore(this);
    }

    @Override
    public void retry() {
        onRefresh();
    }

    @Override
    public void onFeedLoaded(List<FeedItem> items, boolean hasMore) {
        containerView.setItems(items, hasMore);
        operation.onFeedLoaded();
    }

    @Override
    public void onFeedError(ErrorViewData error) {
        containerView.showError(error);
        operation.resetAppBarScroll();
    }

    @Override
    public void onAdLoaded(AdLoader loader) {
    }

    @Override
    public void onAdShown(AdLoader loader) {
    }
}
