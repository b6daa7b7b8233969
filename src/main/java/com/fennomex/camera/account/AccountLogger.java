/*
 * Logs a user-centre page event through EventTracker under "user_center_" plus the page name, with
 * source and action.
 */
package com.fennomex.camera.account;

import com.fennomex.camera.lite.stats.EventTracker;

/** Events of the user centre pages. */
public final class AccountLogger {
    private AccountLogger() {
    }

    public static void logPageEvent(String name, String action, String fromSource) {
        EventTracker.logEvent("user_center_" + name, fromSource, null, action);
    }
}
