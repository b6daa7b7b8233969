/*
 * Resets the portrait fragment's loading state on each broadcast this receiver gets, unless the
 * fragment's activity is gone.
 */
package com.fennomex.camera.lite.gallery.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Rescans the portraits after another gallery page deleted files. */
class PortraitDeleteReceiver extends BroadcastReceiver {
    private final PortraitFragment fragment;

    PortraitDeleteReceiver(PortraitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast can arrive after the screen has closed; in that case nothing is reset.
        if (!fragment.isActivityGone()) {
            fragment.resetLoadingState();
        }
    }
}
