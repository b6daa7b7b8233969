// Stand-in for the maker's host SDK: keeps the context, configuration and callback it is started with.
package org.host.sdk.core;

import android.content.Context;

import org.host.sdk.callback.HostCallback;

public final class HostSdk {
    private static Context context;
    private static Builder builder;
    private static HostCallback callback;

    private HostSdk() {
    }

    public abstract static class Builder {
    }

    public static void init(Context ctx, Builder config, HostCallback hostCallback) {
        context = ctx.getApplicationContext();
        builder = config;
        callback = hostCallback;
    }

    public static boolean isInitialized() {
        return context != null;
    }
}
