/*
 * A debounced click handler that calls savePaint on its smart brush list view for each tap the
 * debounce lets through.
 */
package com.fennomex.camera.lite.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaveClickListener5 extends DebouncingOnClickListener {
    final SmartBrushListView target;

    SaveClickListener5(SmartBrushListView_ViewBinding binding, SmartBrushListView target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.savePaint();
    }
}
