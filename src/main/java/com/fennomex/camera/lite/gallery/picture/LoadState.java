/*
 * Names only; this enum has no behaviour of its own.
 */
package com.fennomex.camera.lite.gallery.picture;

public enum LoadState {
    BIG_LOADING, SMALL_LOADING, HIDE_LOADING, LOADING_COMPLETE
}
