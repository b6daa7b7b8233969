/*
 * Passes the done button's click to the picker's returnSelection. Unlike the Butter Knife
 * listeners, this one does not debounce repeated taps.
 */
package com.fennomex.camera.lite.gallery.view;

import android.view.View;

class DoneClickListener implements View.OnClickListener {
    private final SelectPhotoActivity activity;

    DoneClickListener(SelectPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.returnSelection();
    }
}
