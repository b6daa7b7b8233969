/*
 * Selection listener for the poster list's GalleryLayoutManager. The position that settles as
 * selected is stored as posterScrollIndex and then passed to selectPoster. A tap on a poster
 * performs these same two steps.
 */
package com.pribetix.camera.view.bottom;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pribetix.camera.view.GalleryLayoutManager;

/** The poster snapped to the centre is the chosen one. */
class PosterSnapListener implements GalleryLayoutManager.OnItemSelectedListener {
    final CameraBottomLayout layout;

    PosterSnapListener(CameraBottomLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onItemSelected(RecyclerView recyclerView, View item, int position) {
        layout.posterScrollIndex = position;
        layout.selectPoster(position);
    }
}
