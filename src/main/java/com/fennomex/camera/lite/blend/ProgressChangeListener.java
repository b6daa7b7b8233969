/*
 * Seek bar listener for the photo's size. Each change is stored in seekProgress, so setting new
 * images keeps it, and the change is passed to the canvas's setSizeProgress.
 */
package com.fennomex.camera.lite.blend;

import android.widget.SeekBar;

class ProgressChangeListener implements SeekBar.OnSeekBarChangeListener {
    private final BlendView view;

    ProgressChangeListener(BlendView view) {
        this.view = view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        view.seekProgress = progress;
        view.blendCanvasView.setSizeProgress(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
