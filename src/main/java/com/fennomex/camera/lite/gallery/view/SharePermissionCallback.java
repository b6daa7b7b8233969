/*
 * Consent callback that holds the paths to share. Once consent is granted, it shares them from the
 * control's context with the "photos_page" share message.
 */
package com.fennomex.camera.lite.gallery.view;

import android.app.Activity;

import com.fennomex.camera.lite.globalprop.ShareMessageConfig;
import com.fennomex.camera.lite.gdpr.GdprPermissionHelper;
import com.fennomex.camera.lite.imc.ShareHelper;

import java.util.List;

/** Shares the selected photos once the user has consented. */
class SharePermissionCallback implements GdprPermissionHelper.PermissionListener {
    private final PhotoBottomControl control;
    private final List<String> paths;

    SharePermissionCallback(PhotoBottomControl control, List<String> paths) {
        this.control = control;
        this.paths = paths;
    }

    @Override
    public void onPermissionGranted() {
        // The context is cast to Activity, so the control needs an activity context. The third
        // argument is true only when a single photo is shared.
        ShareHelper.share((Activity) control.context, paths, paths.size() == 1,
                ShareMessageConfig.getInstance().getShareMessage("photos_page"), 1);
    }
}
