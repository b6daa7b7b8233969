package app.promotion.core;

import android.util.Log;

/**
 * Shared settings of the promotion banners: debug logging (on when the "Promotion" log tag is
 * loggable at DEBUG) and the provider that says whether UGC promotions may show.
 */
public final class PromotionManager {
    public static final Companion Companion = new Companion();

    private PromotionManager() {
    }

    public static final class Companion {
        private UgcStatusProvider ugcStatusProvider;

        private Companion() {
        }

        public boolean isDebugEnabled() {
            return Log.isLoggable("Promotion", Log.DEBUG);
        }

        public UgcStatusProvider getUgcStatusProvider() {
            return ugcStatusProvider;
        }

        public void setUgcStatusProvider(UgcStatusProvider provider) {
            ugcStatusProvider = provider;
        }
    }
}
