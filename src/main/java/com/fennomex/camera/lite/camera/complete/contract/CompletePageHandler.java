package com.fennomex.camera.lite.camera.complete.contract;

/** A page part that may take the back key itself; true when it did. */
public interface CompletePageHandler extends com.fennomex.camera.lite.camera.complete.page.CompletePageHandler {
    boolean onBackPressed();

    @Override
    default boolean handleBackPressed() {
        return onBackPressed();
    }
}
