package com.pribetix.camera.view.camera;

/** Continuous focus moving: the ring shows at the centre while the lens moves. */
class AutoFocusMoveRunnable implements Runnable {
    final CameraView view;
    final boolean start;

    AutoFocusMoveRunnable(CameraView view, boolean start) {
        this.view = view;
        this.start = start;
    }

    @Override
    public void run() {
        if (view.focusRing == null) {
            return;
        }
        if (start) {
            view.focusRing.refreshCenter();
            view.focusRing.onFocusStart();
        } else if (view.focusRing.isFocusing()) {
            view.focusRing.setFocusResult(3);
            view.focusRing.finishFocus();
        }
    }
}
