package org.ellalor.account.core.ui;

/** The page that asks for the account consent. */
public final class AccountPageResolver {
    private AccountPageResolver() {
    }

    public static Class<?> getActivityClass() {
        return AccountERActivity.class;
    }
}
