package com.fennomex.camera.lite.cutout.ui;

/**
 * Runs once the foreground hint has faded: the canvas forgets the layer that triggered it.
 */
class DelayedTipTask implements Runnable {
    private final AddStickerTask task;

    DelayedTipTask(AddStickerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.canvas.cutoutBean = null;
    }
}
