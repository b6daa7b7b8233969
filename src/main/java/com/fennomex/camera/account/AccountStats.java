package com.fennomex.camera.account;

import com.fennomex.camera.lite.stats.EventTracker;

/** Events of the login page: name, then action and source. */
public final class AccountStats {
    private AccountStats() {
    }

    public static void logEvent(String name, String... values) {
        EventTracker.logEvent("account_" + name, (Object[]) values);
    }
}
