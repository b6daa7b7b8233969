package com.fennomex.camera.lite.cutout.ui.background;

/**
 * A picker page whose content comes from a photo search rather than the store.
 */
public interface BackgroundFragment extends BackgroundTabHost {
    default void setMode(int mode) {
    }

    default void refreshAdapter() {
    }

    @Override
    default void onTabSelected(int type) {
        setMode(type);
    }

    @Override
    default void clearStore() {
        refreshAdapter();
    }
}
