/*
 * Maps crop presets to width:height pairs and string keys, and back. A ratio lookup compares
 * AspectRatio values, so any ratio equal to a preset's pair selects that preset. Input that is not
 * fixed, or that matches no preset, falls back to the free preset.
 */
package com.fennomex.camera.lite.model.crop;

import com.fennomex.camera.lite.model.AspectRatio;

public enum CropType {
    CROP_TYPE_FREE(0, 0, "free"),
    CROP_TYPE_1_1(1, 1, "1_1"),
    CROP_TYPE_4_3(4, 3, "4_3"),
    CROP_TYPE_3_4(3, 4, "3_4"),
    CROP_TYPE_16_9(16, 9, "16_9"),
    CROP_TYPE_9_16(9, 16, "9_16");

    private final int x;
    private final int y;
    private final String key;

    CropType(int x, int y, String key) {
        this.x = x;
        this.y = y;
        this.key = key;
    }

    /** The camera's picture ratio (long side first); free gives 4:3. */
    public static AspectRatio getAspectRatio(CropType type) {
        // Null yields 4:3 just as the free preset does, so callers get a usable ratio instead of
        // 0:0.
        return type == null || type == CROP_TYPE_FREE ? AspectRatio.of(4, 3) : AspectRatio.of(type.x, type.y);
    }

    public static CropType fromAspectRatio(boolean fixed, int x, int y) {
        if (fixed && y != 0) {
            AspectRatio ratio = AspectRatio.of(x, y);
            for (CropType type : values()) {
                // The free preset is skipped so that its 0:0 pair is never compared.
                if (type != CROP_TYPE_FREE && ratio.equals(AspectRatio.of(type.x, type.y))) {
                    return type;
                }
            }
        }
        return CROP_TYPE_FREE;
    }

    public static String toKey(CropType type) {
        return type == null ? null : type.key;
    }
}
