/*
 * Forwards a debounced click to the detail activity's OnClickDetailInfo. Repeated taps in quick
 * succession are dropped by the Butter Knife base class.
 */
package com.fennomex.camera.lite.gallery.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailClickListener extends DebouncingOnClickListener {
    private final ImageDetailActivity target;

    DetailClickListener(ImageDetailActivity_ViewBinding binding, ImageDetailActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.OnClickDetailInfo();
    }
}
