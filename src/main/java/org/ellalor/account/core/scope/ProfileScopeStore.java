package org.ellalor.account.core.scope;

/** The profile rows last asked for (kept for the process). */
public final class ProfileScopeStore {
    private static final ProfileScopeStore INSTANCE = new ProfileScopeStore();
    private int[] scopes;

    private ProfileScopeStore() {
    }

    public static ProfileScopeStore getInstance() {
        return INSTANCE;
    }

    public int[] getScopes() {
        return scopes;
    }

    public void saveScopes(int[] scopes) {
        this.scopes = scopes;
    }
}
