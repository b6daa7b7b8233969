package com.fennomex.camera.lite.cutout.ui.background;

/**
 * The picker tab's listener for everything its pages apply.
 */
public interface BackgroundPageListener extends BackgroundTabHost.BackgroundResourceListener {
}
