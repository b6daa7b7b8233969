package com.fennomex.camera.lite.feed.model;

/** An ad slot of the feed; its content is a loaded ad or a promotion shown instead. */
public class FeedAdItem {
    private final Object content;

    public FeedAdItem(Object content) {
        this.content = content;
    }

    public Object getContent() {
        return content;
    }
}
