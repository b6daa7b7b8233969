package com.fennomex.camera.lite.edit.base;

import android.graphics.Bitmap;

/**
 * Host of the editor tools: opens a tool from the menu and takes back its result or its cancel.
 */
public interface EditListener {
    void performMenuAction(EditMenuItem item);

    void applyResult(int toolId, Bitmap bitmap);

    void onEditCancelled(int toolId);

    default void onEditApplied(int toolId, Bitmap bitmap) {
        applyResult(toolId, bitmap);
    }

    default void onEditResult(int toolId, Bitmap bitmap) {
        applyResult(toolId, bitmap);
    }

    default void onEditExit(int toolId) {
        onEditCancelled(toolId);
    }
}
