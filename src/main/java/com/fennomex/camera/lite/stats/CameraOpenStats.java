/*
 * Keeps the last reported result, so a camera-open outcome is sent only when it differs from the
 * one before.
 */
package com.fennomex.camera.lite.stats;

import android.os.Bundle;

/** Reports whether the camera opened, once per outcome change. */
public class CameraOpenStats {
    public static final CameraOpenStats instance = new CameraOpenStats();
    private Boolean lastOpened;

    public synchronized void setCameraOpened(boolean opened) {
        // lastOpened starts null, so the first call always reports. The synchronized method keeps
        // the check and the update together.
        if (lastOpened != null && lastOpened == opened) {
            return;
        }
        lastOpened = opened;
        Bundle bundle = new Bundle();
        bundle.putString("result_s", opened ? "success" : "fail");
        StatsLogger.log(67274102, bundle);
    }
}
