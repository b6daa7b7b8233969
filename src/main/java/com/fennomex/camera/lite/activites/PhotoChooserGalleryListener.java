/*
 * Forwards a debounced click to PhotoChooser.onChooseGallery; only the target is kept, and the
 * binding argument is dropped.
 */
package com.fennomex.camera.lite.activites;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhotoChooserGalleryListener extends DebouncingOnClickListener {
    private final PhotoChooser target;

    PhotoChooserGalleryListener(PhotoChooser_ViewBinding binding, PhotoChooser target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onChooseGallery();
    }
}
