package com.fennomex.camera.lite.camera.complete.page;

/**
 * A camera page or page part that may take the back key itself; true when it did. A part answers
 * one of the three: the result page and the bottom bar take back themselves, the camera page while
 * its bottom panel is open.
 */
public interface CompletePageHandler {
    default boolean handleBackPressed() {
        return onBackPressed();
    }

    default boolean onBackPressed() {
        return isBottomLayoutVisible();
    }

    default boolean isBottomLayoutVisible() {
        return false;
    }
}
