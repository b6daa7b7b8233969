/*
 * Forwards a debounced click to SmartBrushListView.eraserPaint.
 */
package com.fennomex.camera.lite.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EraserClickListener2 extends DebouncingOnClickListener {
    final SmartBrushListView target;

    EraserClickListener2(SmartBrushListView_ViewBinding binding, SmartBrushListView target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // Runs only when the base class lets the click through, so rapid repeat taps count once.
        target.eraserPaint();
    }
}
