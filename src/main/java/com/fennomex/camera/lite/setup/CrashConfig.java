package com.fennomex.camera.lite.setup;

import android.app.Application;

/** The crash reporter's settings for this app: its name and version. */
class CrashConfig extends org.hera.crash.d_2 {
    CrashConfig(Application application, String appName, String version) {
        super(application, appName, version);
    }
}
