package com.fennomex.camera.lite.store.listener;

/** Scroll direction of a store page (the store home shows or hides its member guide with it). */
public interface ScrollListener {
    void onScrollUp2();

    void onScrollDown2();
}
