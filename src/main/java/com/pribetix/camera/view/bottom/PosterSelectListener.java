package com.pribetix.camera.view.bottom;

import android.view.View;

import com.pribetix.camera.view.bottom.adapter.PosterAdapter;

/** A tap on a poster scrolls it to the centre, where the snap selects it. */
class PosterSelectListener implements PosterAdapter.OnItemClickListener {
    final CameraBottomLayout layout;

    PosterSelectListener(CameraBottomLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onItemClick(View view, int position) {
        layout.posterScrollIndex = position;
        layout.posterRecycler.smoothScrollToPosition(position);
        layout.selectPoster(position);
    }
}
