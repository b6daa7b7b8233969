/*
 * Forwards a tap on the close control to the container's onCloseClick; the ButterKnife debouncing
 * base filters rapid repeated clicks.
 */
package com.pribetix.camera.composition.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseClickListener extends DebouncingOnClickListener {
    final CompositionSelectorContainer_ViewBinding binding;
    final CompositionSelectorContainer target;

    CloseClickListener(CompositionSelectorContainer_ViewBinding binding, CompositionSelectorContainer target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onCloseClick();
    }
}
