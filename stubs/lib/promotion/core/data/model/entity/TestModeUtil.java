// Stand-in for the promotion library's test switch: on when the "PromotionTest" log tag is loggable at DEBUG.
package lib.promotion.core.data.model.entity;

import android.util.Log;

public final class TestModeUtil {
    public static final Companion Companion = new Companion();

    private TestModeUtil() {
    }

    public static final class Companion {
        private Companion() {
        }

        public boolean isTestMode() {
            return Log.isLoggable("PromotionTest", Log.DEBUG);
        }
    }
}
