package com.pribetix.camera.view.focus;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Hides the ring when its display time (message 3500) runs out. */
class FocusHandler extends Handler {
    final FocusRingView view;

    FocusHandler(FocusRingView view, Looper looper) {
        super(looper);
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 3500) {
            view.cancelFocus();
            view.invalidate();
        }
    }
}
