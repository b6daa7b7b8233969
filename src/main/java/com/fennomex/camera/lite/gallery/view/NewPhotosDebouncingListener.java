/*
 * Forwards a debounced click to the photos page's onNewPhotoClick. Repeated taps in quick
 * succession are dropped by the Butter Knife base class.
 */
package com.fennomex.camera.lite.gallery.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewPhotosDebouncingListener extends DebouncingOnClickListener {
    private final PhotosFragment target;

    NewPhotosDebouncingListener(PhotosFragment_ViewBinding binding, PhotosFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onNewPhotoClick();
    }
}
