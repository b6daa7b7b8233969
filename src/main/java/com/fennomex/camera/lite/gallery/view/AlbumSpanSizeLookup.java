package com.fennomex.camera.lite.gallery.view;

import androidx.recyclerview.widget.GridLayoutManager;

/** Ads take the full width of the two-column album grid. */
class AlbumSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final AlbumFragment fragment;

    AlbumSpanSizeLookup(AlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        return fragment.albumAdapter != null && fragment.albumAdapter.isNativeAdAt(position) ? 2 : 1;
    }
}
