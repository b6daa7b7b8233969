package com.fennomex.camera.lite;

import android.content.Context;
import android.os.Process;

import com.fennomex.camera.common.settings.CameraSettings;
import com.fennomex.camera.lite.utils.AppPreferences;
import com.fennomex.camera.lite.utils.StoragePaths;

/** Reads the settings files and storage folders once off the main thread, so the first screen does not. */
class BackgroundInitThread extends Thread {
    BackgroundInitThread() {
        super("background-init");
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        Context context = MainApplication.getAppContext();
        AppPreferences.getInstance();
        CameraSettings.getInstance(context);
        StoragePaths.prepare(context);
    }
}
