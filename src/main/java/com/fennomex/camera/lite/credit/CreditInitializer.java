package com.fennomex.camera.lite.credit;

import com.fennomex.camera.common.ServiceLocator;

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

        /**
         * The credit module's services: what publishing to the square earns (the share coins), and the coins the
         * share page offers for it, which only a coin user gets.
         */
        public void registerServices() {
            ServiceLocator.register(AnalyticsTracker.class, () -> CreditConfig.Companion.get().getShareCoins());
            ServiceLocator.register(CreditInfo.class, () -> CreditManager.isCreditMember()
                    ? CreditManager.getSceneCoinCost(CreditManager.ConsumeScene.PUBLISH_TO_SQUARE) : 0);
        }
    }
}
