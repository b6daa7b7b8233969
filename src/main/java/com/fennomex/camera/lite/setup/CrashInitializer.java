/*
 * Builds a CrashConfig from the app name and a fixed string, attaches a CrashCallback, then
 * registers the config with b_2.a.
 */
package com.fennomex.camera.lite.setup;

import android.app.Application;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class CrashInitializer {
    public static void initCrashReporting(Application application) {
        org.hera.crash.d_2 config =
                new
            CrashConfig(application,
                application.getString(R.string.app_name), "1.6.8.1004");
        config.a(new CrashCallback());
        org.hera.crash.b_2.a(application, config);
    }
}
