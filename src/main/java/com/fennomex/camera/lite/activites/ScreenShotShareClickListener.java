/*
 * Forwards a debounced share tap to ScreenShotActivity.onShareClick; only the target is kept.
 */
package com.fennomex.camera.lite.activites;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScreenShotShareClickListener extends DebouncingOnClickListener {
    private final ScreenShotActivity target;

    ScreenShotShareClickListener(ScreenShotActivity_ViewBinding binding, ScreenShotActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onShareClick();
    }
}
