package com.fennomex.camera.lite.socialshare;

import com.fennomex.camera.lite.socialshare.model.ShareAppInfo;

import java.util.ArrayList;

/** A screen that offers share targets; the presenter hands it the apps it found. */
public interface ShareAppView {
    void setPresenter(SharePresenter presenter);

    default void showApps(ArrayList<ShareAppInfo> apps) {
    }

    default void onShareListReady(ArrayList<ShareAppInfo> apps) {
        showApps(apps);
    }
}
