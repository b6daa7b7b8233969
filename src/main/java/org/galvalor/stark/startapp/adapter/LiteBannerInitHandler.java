package org.galvalor.stark.startapp.adapter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Starts the StartApp SDK for {@link StartAppLiteBanner} on the main thread (message 1).
 */
class LiteBannerInitHandler extends Handler {
    private final StartAppLiteBanner adapter;

    LiteBannerInitHandler(StartAppLiteBanner adapter, Looper looper) {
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
