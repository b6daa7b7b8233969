/*
 * Forwards a debounced click to the detail activity's onClickEditImage. Repeated taps in quick
 * succession are dropped by the Butter Knife base class.
 */
package com.fennomex.camera.lite.gallery.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditClickListener extends DebouncingOnClickListener {
    private final ImageDetailActivity target;

    EditClickListener(ImageDetailActivity_ViewBinding binding, ImageDetailActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClickEditImage();
    }
}
