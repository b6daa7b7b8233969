/*
 * Forwards a debounced close tap to ScreenShotActivity.onBackClick; only the target is kept.
 */
package com.fennomex.camera.lite.activites;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScreenShotCloseClickListener extends DebouncingOnClickListener {
    private final ScreenShotActivity target;

    ScreenShotCloseClickListener(ScreenShotActivity_ViewBinding binding, ScreenShotActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onBackClick();
    }
}
