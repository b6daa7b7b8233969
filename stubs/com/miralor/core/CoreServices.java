// Stand-in for the update SDK's core: holds the context, the app's configuration and callback.
package com.miralor.core;

import android.content.Context;

import com.miralor.f_2;
import com.miralor.j_2;

public final class CoreServices {
    private static final CoreServices INSTANCE = new CoreServices();
    private Context context;
    private j_2 config;
    private f_2 callback;

    private CoreServices() {
    }

    public static CoreServices getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, j_2 config, f_2 callback) {
        INSTANCE.context = context.getApplicationContext();
        INSTANCE.config = config;
        INSTANCE.callback = callback;
    }

    public Context getContext() {
        return context;
    }

    public j_2 getConfig() {
        return config;
    }

    public f_2 getCallback() {
        return callback;
    }
}
