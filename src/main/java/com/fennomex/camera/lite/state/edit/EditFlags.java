package com.fennomex.camera.lite.state.edit;

/**
 * Edit flags kept for the running session.
 */
public class EditFlags {
    /** Set once the user has changed contrast in the adjust tool. */
    public static boolean contrastChanged;
}
