/*
 * Forwards a debounced edit tap to ScreenShotActivity.onEditClick; only the target is kept.
 */
package com.fennomex.camera.lite.activites;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScreenShotEditClickListener extends DebouncingOnClickListener {
    private final ScreenShotActivity target;

    ScreenShotEditClickListener(ScreenShotActivity_ViewBinding binding, ScreenShotActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onEditClick();
    }
}
