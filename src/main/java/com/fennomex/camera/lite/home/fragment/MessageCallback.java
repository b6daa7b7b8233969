package com.fennomex.camera.lite.home.fragment;

import android.os.Handler;
import android.os.Message;

/** Runs the home fragment's queued work: message 1 loads the banner ad. */
class MessageCallback implements Handler.Callback {
    private final HomeContentFragment fragment;

    MessageCallback(HomeContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1 && fragment.isAdded()) {
            fragment.loadAd();
            return true;
        }
        return false;
    }
}
