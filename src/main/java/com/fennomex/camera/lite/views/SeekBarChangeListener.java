/*
 * Relays the brush-size seek bar's events. Progress goes to the drawing view as the pen size, and
 * progress, start and stop of tracking all go to the list view's own seek-bar listener. Each
 * target is skipped while null.
 */
package com.fennomex.camera.lite.views;

import android.widget.SeekBar;

/**
 * Passes the brush-size seek bar's changes to the bar's listener and the pen size to the drawing
 * view.
 */
class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    final SmartBrushListView listView;

    SeekBarChangeListener(SmartBrushListView listView) {
        this.listView = listView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (listView.graffitiView != null) {
            // Progress 0 becomes pen size 1, so the pen never gets size zero; the listener still
            // gets the raw 0.
            listView.graffitiView.setPaintSize(Math.max(1, progress));
        }
        if (listView.seekBarListener != null) {
            listView.seekBarListener.onProgressChanged(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (listView.seekBarListener != null) {
            listView.seekBarListener.onStartTracking();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (listView.seekBarListener != null) {
            listView.seekBarListener.onStopTracking();
        }
    }
}
