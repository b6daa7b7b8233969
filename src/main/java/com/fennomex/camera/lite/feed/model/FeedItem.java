package com.fennomex.camera.lite.feed.model;

/** One feed row: 1 material, 2 moment, 256 promotions, 512 ads, -1 error. */
public class FeedItem {
    private final int type;
    private final Object content;

    public FeedItem(int type, Object content) {
        this.type = type;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public Object getContent() {
        return content;
    }
}
