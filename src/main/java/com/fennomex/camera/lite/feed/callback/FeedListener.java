package com.fennomex.camera.lite.feed.callback;

/** A feed row that wants to hear feed-wide events (refresh, login change...). */
public interface FeedListener {
    void onFeedEvent(int eventType, Object message);
}
