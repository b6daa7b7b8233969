package com.fennomex.camera.lite.camera.complete.page;

/** A page that may take the back key itself; true when it did. */
public interface CompletePageHandler {
    boolean handleBackPressed();
}
