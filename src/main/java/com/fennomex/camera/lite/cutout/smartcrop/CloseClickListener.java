/*
 * Click handler created by the view binding that forwards a tap on the close button to closePaint
 * on the smart crop. The ButterKnife base class debounces taps before doClick runs.
 */
package com.fennomex.camera.lite.cutout.smartcrop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseClickListener extends DebouncingOnClickListener {
    final OperationUISmartCrop_ViewBinding binding;
    final OperationUISmartCrop target;

    CloseClickListener(OperationUISmartCrop_ViewBinding binding, OperationUISmartCrop target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.closePaint();
    }
}
