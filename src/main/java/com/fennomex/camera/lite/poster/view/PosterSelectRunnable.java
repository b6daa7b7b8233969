package com.fennomex.camera.lite.poster.view;

import com.fennomex.camera.lite.poster.model.PosterModel;

/** Redraws the poster list once a poster has been chosen from outside it (by swipe). */
class PosterSelectRunnable implements Runnable {
    final PosterScrollView view;
    final PosterModel poster;

    PosterSelectRunnable(PosterScrollView view, PosterModel poster) {
        this.view = view;
        this.poster = poster;
    }

    @Override
    public void run() {
        if (view.adapter != null && view.selectedPoster == poster) {
            view.adapter.notifyDataSetChanged();
        }
    }
}
