/*
 * Receives the error row's request to load the feed again.
 */
package com.fennomex.camera.lite.feed.presenter;

public interface FeedErrorHandler {
    void retry();
}
