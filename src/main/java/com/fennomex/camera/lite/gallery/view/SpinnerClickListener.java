/*
 * Forwards a debounced click to the picker's onSpinnerClick. Repeated taps in quick succession are
 * dropped by the Butter Knife base class.
 */
package com.fennomex.camera.lite.gallery.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SpinnerClickListener extends DebouncingOnClickListener {
    private final SelectPhotoActivity target;

    SpinnerClickListener(SelectPhotoActivity_ViewBinding binding, SelectPhotoActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onSpinnerClick();
    }
}
