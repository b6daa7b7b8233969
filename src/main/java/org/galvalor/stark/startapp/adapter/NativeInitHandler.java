package org.galvalor.stark.startapp.adapter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Starts the StartApp SDK for {@link StartAppNative} on the main thread (message 1).
 */
class NativeInitHandler extends Handler {
    private final StartAppNative adapter;

    NativeInitHandler(StartAppNative adapter, Looper looper) {
        super(looper);
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            adapter.initSdk();
        }
    }
}
