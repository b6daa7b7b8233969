// Stand-in for the crash SDK's configuration: app name, version and an optional crash callback.
package org.hera.crash;

import android.content.Context;

public class d_2 {
    final Context context;
    final String appName;
    final String version;
    Callback callback;

    public interface Callback {
        void onCrash(Thread thread, Throwable error);
    }

    public d_2(Context context, String appName, String version) {
        this.context = context.getApplicationContext();
        this.appName = appName;
        this.version = version;
    }

    public void a(Callback crashCallback) {
        callback = crashCallback;
    }
}
