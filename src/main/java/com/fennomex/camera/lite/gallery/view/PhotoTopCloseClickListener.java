/*
 * Forwards a debounced click to the top control's onClickCloseSelection. Repeated taps in quick
 * succession are dropped by the Butter Knife base class.
 */
package com.fennomex.camera.lite.gallery.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhotoTopCloseClickListener extends DebouncingOnClickListener {
    private final PhotoTopControl target;

    PhotoTopCloseClickListener(PhotoTopControl_ViewBinding binding, PhotoTopControl target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClickCloseSelection();
    }
}
