package com.fennomex.camera.lite.listeners;

/**
 * Close and save buttons of the filter edit strip.
 */
public interface MenuListener {
    void openIndividualEdit();

    void saveIndividualEdit();
}
