/*
 * Forwards a debounced click to PaintBrushListView.closePaint.
 */
package com.fennomex.camera.lite.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaintCloseClickListener extends DebouncingOnClickListener {
    final PaintBrushListView target;

    PaintCloseClickListener(PaintBrushListView_ViewBinding binding, PaintBrushListView target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // Runs only when the base class lets the click through, so rapid repeat taps count once.
        target.closePaint();
    }
}
