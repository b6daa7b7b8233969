/*
 * Click listener for a BlendView. DebouncingOnClickListener drops taps that follow too closely,
 * and each accepted tap calls target.adjustClick().
 */
package com.fennomex.camera.lite.blend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdjustClickAction extends DebouncingOnClickListener {
    final BlendView_ViewBinding binding;
    final BlendView target;

    AdjustClickAction(BlendView_ViewBinding binding, BlendView target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.adjustClick();
    }
}
