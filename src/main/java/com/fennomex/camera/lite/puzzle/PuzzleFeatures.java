package com.fennomex.camera.lite.puzzle;

import android.content.Context;

import com.fennomex.camera.lite.MainApplication;

/**
 * Whether the collage (puzzle) entry is offered; a preference that stays on until set off.
 */
public class PuzzleFeatures {
    public static final Companion Companion = new Companion();

    public static class Companion {
        private static final String PREFS = "puzzle_features";
        private static final String KEY_ENABLED = "enabled";

        public boolean isEnabled() {
            Context context = MainApplication.getContext();
            return context == null
                    || context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_ENABLED, true);
        }
    }
}
