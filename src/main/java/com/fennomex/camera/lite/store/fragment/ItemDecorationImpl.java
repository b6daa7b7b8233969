/*
 * Gives grid cells of a TabResourceFragment half the spacing on every side and full-width rows
 * only top spacing, reading span sizes from the fragment's layout manager.
 */
package com.fennomex.camera.lite.store.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Spacing around the sticker cells; full-width rows (titles, slots) get none at the sides. */
final class ItemDecorationImpl extends RecyclerView.ItemDecoration {
    private final TabResourceFragment fragment;
    private final int spacing;

    ItemDecorationImpl(TabResourceFragment fragment, int spacing) {
        this.fragment = fragment;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        GridLayoutManager lm = TabResourceFragment.accessLayoutManager(fragment);
        int position = parent.getChildAdapterPosition(view);
        // Before a layout manager exists, or for a view being removed (position -1), no offset is
        // set.
        if (lm == null || position < 0) return;
        if (lm.getSpanSizeLookup().getSpanSize(position) == lm.getSpanCount()) {
            outRect.set(0, spacing, 0, 0);
        } else {
            // Neighbouring cells' halves add up to one spacing: spacing 9 gives 4 per side, so 8
            // between cells.
            int half = spacing / 2;
            outRect.set(half, half, half, half);
        }
    }
}
