package com.fennomex.camera.lite.activites;

import android.view.View;

import com.kot.inference.FileMagic;

/** Shows the gallery's ad slot once the file magic card is in it. */
class FileMagicAdListener implements FileMagic.AdListener {
    private final GalleryActivity activity;

    FileMagicAdListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShown() {
        if (!activity.isFinishing()) {
            activity.mAdLayout.setVisibility(View.VISIBLE);
        }
    }
}
