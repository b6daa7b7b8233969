/*
 * Answers whether a user is signed in by asking the shared account store, which checks for a
 * non-empty stored token.
 */
package org.ellalor.account.core.util;

import android.content.Context;

import org.ellalor.account.core.account.AccountManager;

public final class AccountUtils {
    private AccountUtils() {
    }

    public static boolean isLogin(Context context) {
        return AccountManager.isLogin(context);
    }
}
