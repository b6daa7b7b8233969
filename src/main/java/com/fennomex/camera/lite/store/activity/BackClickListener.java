/*
 * A click on the view this is attached to runs the store home's back handling, the same as the
 * system Back key.
 */
package com.fennomex.camera.lite.store.activity;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    private final SolidStoreActivity activity;

    BackClickListener(SolidStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
