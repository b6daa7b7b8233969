package org.ellalor.account.ui.view;

import android.content.Context;
import android.os.Bundle;

import org.ellalor.account.core.AccountSdk;

/**
 * A profile-completion reward session ("ra imp"): while one is open the profile page shows its tip and
 * progress. None is open unless a host starts one.
 */
public final class RaImpRouter {
    public static final class Session {
        private final Bundle extras;

        public Session(Bundle extras) {
            this.extras = extras;
        }

        public Bundle getExtras() {
            return extras;
        }
    }

    private static Session session;

    private RaImpRouter() {
    }

    public static Session getSession() {
        return session;
    }

    public static void start(Session s) {
        session = s;
    }

    /** Whether the session's reward was already claimed for these rows. */
    public static boolean isHandled(Context context, int[] scopes) {
        return session == null || session.getExtras() == null || session.getExtras().getBoolean("k_ra_imp_handled");
    }

    /** Sends a signed-out user to sign in first. */
    public static void launch(Context context, int[] scopes) {
        AccountSdk.getLoginHandler().navigate(context, 0, "profile");
    }
}
