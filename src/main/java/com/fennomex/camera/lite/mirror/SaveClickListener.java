/*
 * Click listener that calls the target view's onSave. The ButterKnife debouncing base drops extra
 * clicks that arrive right after an accepted one, before doClick runs.
 */
package com.fennomex.camera.lite.mirror;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaveClickListener extends DebouncingOnClickListener {
    final MirrorScrollView_ViewBinding binding;
    final MirrorScrollView target;

    SaveClickListener(MirrorScrollView_ViewBinding binding, MirrorScrollView target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onSave();
    }
}
