/*
 * Adds no behaviour of its own; the padding updates come unchanged from SelectUpdateListener.
 */
package com.fennomex.camera.lite.gallery.view;

class DeselectUpdateListener extends SelectUpdateListener {
    DeselectUpdateListener(CommonSelectablePhotoView view) {
        super(view);
    }
}
