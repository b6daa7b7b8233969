/*
 * Listener handed to the adjust guide. On dismissal it sets the view's guideOverlay to null, so
 * the dismissed guide is no longer referenced.
 */
package com.fennomex.camera.lite.artfilter;

import com.fennomex.camera.lite.model.guide.PhotoLoadTask;

/**
 * Forgets the adjust guide once it is dismissed.
 */
class FontListAdapter implements PhotoLoadTask.Listener {
    final ArtFilterShowView view;

    FontListAdapter(ArtFilterShowView view) {
        this.view = view;
    }

    @Override
    public void onDismissed(PhotoLoadTask guideView) {
        view.guideOverlay = null;
    }
}
