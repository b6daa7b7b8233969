/*
 * Hands a category page the ScrollListener that hears its scroll direction.
 */
package com.fennomex.camera.lite.store.listener;

public interface CategoryFragmentCallback {
    void setScrollListener(ScrollListener listener);
}
