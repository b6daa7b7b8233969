// Stand-in for the update SDK's client: checks for an update at most once a day.
package com.miralor;

import android.content.Context;
import android.content.SharedPreferences;

import com.miralor.core.CoreServices;

public final class NoxClient {
    private NoxClient() {
    }

    public static void start() {
        Context context = CoreServices.getInstance().getContext();
        if (context == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("nox", Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        if (now - sp.getLong("last_check", 0L) >= 24L * 60 * 60 * 1000) {
            sp.edit().putLong("last_check", now).apply();
            UpdateHelper.checkUpdate(context);
        }
    }
}
