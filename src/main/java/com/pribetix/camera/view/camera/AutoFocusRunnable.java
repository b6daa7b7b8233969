/*
 * Runnable that reports a finished auto-focus on the view's focus ring. It passes result 3 on
 * success and 4 otherwise, then finishes the focus. It does nothing when no ring exists.
 */
package com.pribetix.camera.view.camera;

/** Shows an auto-focus result on the ring. */
class AutoFocusRunnable implements Runnable {
    final CameraView view;
    final boolean success;

    AutoFocusRunnable(CameraView view, boolean success) {
        this.view = view;
        this.success = success;
    }

    @Override
    public void run() {
        if (view.focusRing != null) {
            view.focusRing.setFocusResult(success ? 3 : 4);
            view.focusRing.finishFocus();
        }
    }
}
