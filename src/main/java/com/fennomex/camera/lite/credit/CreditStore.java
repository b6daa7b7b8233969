package com.fennomex.camera.lite.credit;

/** Entry to the coin storage for callers outside the credit package. */
public final class CreditStore {
    public static final Companion companion = new Companion();

    private CreditStore() {
    }

    public static CreditStorage getDefault() {
        return CreditStorage.instance;
    }

    public static final class Companion {
        private Companion() {
        }

        public CreditStorage getInstance() {
            return CreditStorage.instance;
        }
    }
}
