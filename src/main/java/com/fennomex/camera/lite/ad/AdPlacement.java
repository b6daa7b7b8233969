package com.fennomex.camera.lite.ad;

/**
 * Ad placements of the home screen.
 */
public enum AdPlacement {
    MAIN_EDIT, MAIN_CUTOUT, MAIN_CAMERA, MAIN_PERSONAL_PAGE, MAIN_SETTING, MAIN_MATERIAL_STORE
}
