// Stand-in for the crash SDK: writes uncaught exceptions to <files>/crash/ and keeps the upload switch.
package org.hera.crash;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

public final class b_2 {
    private b_2() {
    }

    public static void a(Application application, final d_2 config) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            File dir = new File(config.context.getFilesDir(), "crash");
            dir.mkdirs();
            try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, System.currentTimeMillis() + ".txt")))) {
                out.println(config.appName + " " + config.version + " " + thread.getName());
                error.printStackTrace(out);
            } catch (Exception ignored) {
            }
            if (config.callback != null) {
                config.callback.onCrash(thread, error);
            }
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }

    /** Whether crash reports may be uploaded; on until the user turns it off. */
    public static boolean a(Context context) {
        return context.getSharedPreferences("hera_crash", Context.MODE_PRIVATE).getBoolean("upload", true);
    }

    public static void a(Context context, boolean upload) {
        context.getSharedPreferences("hera_crash", Context.MODE_PRIVATE).edit().putBoolean("upload", upload).apply();
    }
}
