/*
 * Uses the same scale update as EnlargeUpdateListener; the animator's values decide the direction.
 */
package com.fennomex.camera.lite.gallery.view;

class ShrinkUpdateListener extends EnlargeUpdateListener {
    ShrinkUpdateListener(CommonSelectablePhotoView view) {
        super(view);
    }
}
