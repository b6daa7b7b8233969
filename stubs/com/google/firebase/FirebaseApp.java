// Stand-in for Firebase core: the default app exists when the app's resources carry "google_app_id".
package com.google.firebase;

import android.content.Context;
import android.content.res.Resources;

import org.dorralor.core.context.XalContext;

public final class FirebaseApp {
    private static FirebaseApp instance;
    private final FirebaseOptions options;

    private FirebaseApp(FirebaseOptions options) {
        this.options = options;
    }

    /**
     * Unlike Firebase, which sets up the default app at startup, this builds it on the first call
     * from resource strings.
     */
    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            Context context = XalContext.getApplicationContext();
            String appId = context == null ? null : string(context, "google_app_id");
            if (appId == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
            }
            instance = new FirebaseApp(new FirebaseOptions(appId, string(context, "gcm_defaultSenderId")));
        }
        return instance;
    }

    private static String string(Context context, String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : res.getString(id);
    }

    public FirebaseOptions getOptions() {
        return options;
    }
}
