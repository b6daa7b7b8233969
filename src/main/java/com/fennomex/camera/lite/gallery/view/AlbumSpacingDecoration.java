package com.fennomex.camera.lite.gallery.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Even gaps between the album cells, with a top gap above the first row. */
class AlbumSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final int spacingTop;

    AlbumSpacingDecoration(int spacing, int spacingTop) {
        this.spacing = spacing;
        this.spacingTop = spacingTop;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int half = spacing / 2;
        outRect.set(half, parent.getChildAdapterPosition(view) < 2 ? spacingTop : half, half, half);
    }
}
