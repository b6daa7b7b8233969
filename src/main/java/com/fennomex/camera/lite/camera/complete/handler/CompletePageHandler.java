package com.fennomex.camera.lite.camera.complete.handler;

/** The camera page: whether its bottom panel is open (the back key then closes it). */
public interface CompletePageHandler {
    boolean isBottomLayoutVisible();
}
