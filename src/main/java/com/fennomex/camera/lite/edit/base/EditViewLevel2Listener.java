package com.fennomex.camera.lite.edit.base;

/**
 * Close and save buttons of a tool's control bar. The views call it under several names, which
 * all come down to {@link #cancelEdit()} and {@link #confirmCrop()}.
 */
public interface EditViewLevel2Listener {
    void cancelEdit();

    void confirmCrop();

    default void onClose() {
        cancelEdit();
    }

    default void close() {
        cancelEdit();
    }

    default void onEditIndividual() {
        cancelEdit();
    }

    default void openEditLevel2() {
        cancelEdit();
    }

    default void onLevel2Close() {
        cancelEdit();
    }

    default void onCancel() {
        cancelEdit();
    }

    default void onSave() {
        confirmCrop();
    }

    default void save() {
        confirmCrop();
    }

    default void onSaveIndividual() {
        confirmCrop();
    }

    default void saveEditLevel2() {
        confirmCrop();
    }

    default void onLevel2Save() {
        confirmCrop();
    }

    default void onConfirm() {
        confirmCrop();
    }
}
