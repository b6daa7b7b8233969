package com.fennomex.camera.lite.cutout.ui.background;

/**
 * The categories of a mission session's module, shown as the online page's tabs.
 */
class SessionCategoryLoadListener extends CategoryLoadListener {
    SessionCategoryLoadListener(OnlineFragment fragment) {
        super(fragment);
    }
}
