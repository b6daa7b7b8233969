// Stand-in for the Flurry analytics agent's setup builder.
package com.flurry.android;

import android.content.Context;

/**
 * Unlike Flurry, build only stores the key; every builder option is ignored and no session starts.
 */
public class FlurryAgent {
    private static String apiKey;

    public static class Builder {
        public Builder withLogEnabled(boolean enabled) {
            return this;
        }

        public Builder withCaptureUncaughtExceptions(boolean capture) {
            return this;
        }

        public Builder withContinueSessionMillis(long millis) {
            return this;
        }

        public Builder withLogLevel(int level) {
            return this;
        }

        public void build(Context context, String key) {
            apiKey = key;
        }
    }
}
