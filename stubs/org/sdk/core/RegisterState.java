// Stand-in for the maker's SDK core registration state, kept in the app's preferences.
package org.sdk.core;

import android.content.Context;

import org.dorralor.core.context.XalContext;

public final class RegisterState {
    private RegisterState() {
    }

    public static boolean isRegistered() {
        Context context = XalContext.getApplicationContext();
        return context != null && context.getSharedPreferences("sdk_core", Context.MODE_PRIVATE).getBoolean("registered", false);
    }

    public static void setRegistered(Context context, boolean registered) {
        context.getSharedPreferences("sdk_core", Context.MODE_PRIVATE).edit().putBoolean("registered", registered).apply();
    }
}
