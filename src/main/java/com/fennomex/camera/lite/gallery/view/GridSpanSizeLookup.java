package com.fennomex.camera.lite.gallery.view;

import androidx.recyclerview.widget.GridLayoutManager;

/** Ads take the full width of the three-column photo grid. */
class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final GridFragment fragment;

    GridSpanSizeLookup(GridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        return fragment.adapter != null && fragment.adapter.isAdItem(position) ? 3 : 1;
    }
}
