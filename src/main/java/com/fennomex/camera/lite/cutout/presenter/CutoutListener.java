package com.fennomex.camera.lite.cutout.presenter;

/**
 * What every cut-out panel's presenter can be told: that its panel closes or saves.
 */
public interface CutoutListener {
    void close();

    default void save() {
    }

    default void onSave() {
        save();
    }
}
