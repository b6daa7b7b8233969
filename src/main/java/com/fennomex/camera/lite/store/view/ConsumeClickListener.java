package com.fennomex.camera.lite.store.view;

import android.view.View;

/** Swallows taps so they do not reach the views below an overlay. */
public final class ConsumeClickListener implements View.OnClickListener {
    public static final ConsumeClickListener instance = new ConsumeClickListener();

    private ConsumeClickListener() {
    }

    @Override
    public void onClick(View v) {
    }
}
