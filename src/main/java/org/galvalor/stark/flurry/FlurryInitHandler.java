/*
 * Runs the adapter's Flurry start on the handler's looper when message 1 arrives; any other
 * message is ignored.
 */
package org.galvalor.stark.flurry;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Starts the Flurry agent on the main thread (message 1).
 */
class FlurryInitHandler extends Handler {
    private final FlurryNative adapter;

    FlurryInitHandler(FlurryNative adapter, Looper looper) {
        super(looper);
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only what == 1 triggers the start.
        if (msg.what == 1) {
            adapter.initFlurry();
        }
    }
}
