package com.fennomex.camera.lite.credit;

/** Prepares the coin system when the home screen starts. */
public final class CreditInitializer {
    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public void init() {
            CreditManager.resetInitCoinsSent();
            CreditManager.canOpenCredit();
        }
    }
}
