package com.pribetix.camera.view.focus;

/** By default a tap inside a locked ring unlocks and hides it. */
class FocusCancelListener implements FocusRingView.Listener {
    final FocusRingView view;

    FocusCancelListener(FocusRingView view) {
        this.view = view;
    }

    @Override
    public void onFocusCancel() {
        view.cancelFocus();
        view.invalidate();
    }
}
