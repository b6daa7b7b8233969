package com.pribetix.camera.view.focus;

/** A focus run with no result after a second stops pulsing and shrinks. */
class HideRunnable implements Runnable {
    final FocusRingView view;

    HideRunnable(FocusRingView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.state == 0 || view.state == 1) {
            view.blinkAnimator.cancel();
            view.expandAnimator.cancel();
            view.shrinkAnimator.start();
        }
    }
}
