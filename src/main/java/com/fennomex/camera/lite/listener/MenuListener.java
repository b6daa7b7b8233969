package com.fennomex.camera.lite.listener;

/**
 * Close (edit) and save buttons of a filter strip shown as a menu.
 */
public interface MenuListener {
    void onEdit();

    void onSave();
}
