/*
 * Seek bar listener for the photo's opacity. Every change, whether from the user or from code, is
 * stored in alphaProgress, reapplied whenever new images are set, and passed to the canvas.
 */
package com.fennomex.camera.lite.blend;

import android.widget.SeekBar;

class AlphaChangeListener implements SeekBar.OnSeekBarChangeListener {
    private final BlendView view;

    AlphaChangeListener(BlendView view) {
        this.view = view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        view.alphaProgress = progress;
        view.blendCanvasView.setAlphaProgress(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
