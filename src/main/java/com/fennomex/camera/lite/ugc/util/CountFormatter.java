/*
 * Shortens counts for display to whole numbers below 1000, thousands with one decimal and a K, or
 * millions with one decimal and an M. Companion forwards to the static method for callers that go
 * through an instance.
 */
package com.fennomex.camera.lite.ugc.util;

import java.util.Locale;

/** Short counts for likes and works: 999, 1.2K, 3.4M. */
public class CountFormatter {
    public static final Companion companion = new Companion();

    protected CountFormatter() {
    }

    public static String format(long count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        // The switch comes at 999950 because K would print 999950 as 1000.0K, so it goes to M
        // instead and shows 1.0M. Example: 1234 gives 1.2K, and 999949 gives 999.9K.
        if (count < 999950) {
            return String.format(Locale.US, "%.1fK", count / 1000f);
        }
        return String.format(Locale.US, "%.1fM", count / 1000000f);
    }

    public static final class Companion {
        private Companion() {
        }

        public String format(long count) {
            return CountFormatter.format(count);
        }
    }
}
