/*
 * Forwards a debounced click to the album page's onNoPhotoIconClick. Quick repeat taps are dropped
 * by the Butter Knife base class.
 */
package com.fennomex.camera.lite.gallery.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NoPhotoClickListener extends DebouncingOnClickListener {
    private final AlbumFragment target;

    NoPhotoClickListener(AlbumFragment_ViewBinding binding, AlbumFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onNoPhotoIconClick();
    }
}
