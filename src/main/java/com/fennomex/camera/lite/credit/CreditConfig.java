/*
 * Read-only view of the coin settings. A single lazily created instance, obtained through
 * Companion.get, reads each value straight from preferences on every call, so remote updates show
 * without reloading. Each getter falls back to a fixed default when its key is absent.
 */
package com.fennomex.camera.lite.credit;

import android.content.Context;
import android.content.SharedPreferences;

/** Coin system settings, kept in the "credit_config" preferences (remote config writes them). */
public final class CreditConfig {
    private final SharedPreferences prefs;

    private CreditConfig(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static final class Companion {
        private static CreditConfig config;

        private Companion() {
        }

        /**
         * Synchronized so that concurrent first calls create only one instance; it needs the
         * application context from FontListAdapter to be available at that point.
         */
        public static synchronized CreditConfig get() {
            if (config == null) {
                config = new CreditConfig(FontListAdapter.instance.getContext()
                        .getSharedPreferences("credit_config", Context.MODE_PRIVATE));
            }
            return config;
        }
    }

    public boolean isEnabled() {
        return prefs.getBoolean("enable", true);
    }

    public boolean isOnlyNewUserEnabled() {
        return prefs.getBoolean("only_new_user", false);
    }

    public boolean isMember() {
        // Unlike only_new_user, this flag defaults to true when it is unset.
        return prefs.getBoolean("member", true);
    }

    public int getInitCoins() {
        return prefs.getInt("init_coins", 100);
    }

    public boolean isInitCoinsEnabled() {
        return prefs.getBoolean("init_coins_enable", true);
    }

    public int getThreshold() {
        return prefs.getInt("threshold", 20);
    }

    public int getRewardVideoCoins() {
        return prefs.getInt("reward_video_coins", 20);
    }

    public int getShareCoins() {
        return prefs.getInt("share_coins", 10);
    }
}
