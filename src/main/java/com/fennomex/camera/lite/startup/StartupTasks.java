package com.fennomex.camera.lite.startup;

import android.content.Context;

import com.fennomex.camera.lite.utils.StatusNotifier;

/** Work done on each start of the main process: the status reminder when its time window is open. */
public class StartupTasks {
    public static void run(Context context) {
        StatusNotifier.notifyIfInWindow(context.getApplicationContext());
    }
}
