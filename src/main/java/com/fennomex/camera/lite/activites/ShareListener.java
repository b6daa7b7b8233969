/*
 * Handles picks in CommonShareActivity's share-app list, setting the activity's pending flags and
 * calling its share methods.
 */
package com.fennomex.camera.lite.activites;

import android.os.Bundle;

import com.kot.inference.ColorItemDecoration;
import com.fennomex.camera.lite.socialshare.adapter.ShareAppsAdapter;
import com.fennomex.camera.lite.socialshare.model.ShareAppInfo;
import com.fennomex.camera.lite.stats.EventTracker;
import com.fennomex.camera.lite.stats.StatsLogger;

import org.dorravio.library.RemoteConfig;

class ShareListener implements ShareAppsAdapter.Listener {
    final CommonShareActivity activity;
    ShareListener(CommonShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShareTargetSelected(ShareAppInfo shareAppInfo) {
        // A special entry launches ColorItemDecoration and logs the click instead of sharing.
        if (shareAppInfo.isSpecial()) {
            ColorItemDecoration.launch(activity);
            EventTracker.logOperation("launch_file_magic", null, null, "done_page_icon_click");
            return;
        }

        // The remote value defaults to 1, so this path is on unless the config sets it to 0. Only
        // then, and for one fixed package name, is the upload-link screen opened with request code
        // 1003 and the image path.
        boolean isUploadSlinkOpen = RemoteConfig.getInt("MavKOud", 1) != 0;
        boolean isSlinkTarget = "com.whatsapp".equals(shareAppInfo.getPackageName());
        if (isUploadSlinkOpen && isSlinkTarget) {
            Bundle args = new Bundle();
            args.putString("name_s", "slink_whatsapp");
            StatsLogger.log(67262581, args);
            UploadSlinkActivity.start(activity, 1003, activity.imagePath, shareAppInfo);
        } else {
            // Marks a share as pending, then shares directly through the activity.
            activity.clickShareOverPending = true;
            activity.shareToTarget(shareAppInfo, null);
        }
    }

    @Override
    public void onFileMagicShown() {
        ColorItemDecoration.onEntryShown();
        EventTracker.logOperation("launch_file_magic", null, null, "done_page_icon_show");
    }

    @Override
    public void onMoreClick() {
        // Sets the more-pending flag and resets the share state before listing more apps.
        activity.clickMoreOverPending = true;
        activity.resetShareState();
        activity.sharePresenter.showMoreApps(false);
        activity.logShareTarget("more");
    }
}
