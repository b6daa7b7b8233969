/*
 * Exposes the material master switch through a Companion that reads MaterialFeature.isEnabled.
 */
package com.fennomex.camera.lite.materialugc.config;

public final class MaterialUgcConfig {
    private MaterialUgcConfig() {
    }

    public static final class Companion {
        private Companion() {
        }

        public static boolean isMaterialEnabled() {
            return MaterialFeature.isEnabled();
        }
    }
}
