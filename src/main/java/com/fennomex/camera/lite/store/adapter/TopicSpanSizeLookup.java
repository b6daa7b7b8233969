/*
 * Tells a grid how wide each position is. Any MaterialItem, StoreMaterial included, takes one
 * cell, and every other item takes the full span count. With 4 spans, a title fills its row and
 * stickers sit four across.
 */
package com.fennomex.camera.lite.store.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.fennomex.camera.lite.store.data.material.bean.MaterialItem;

/** Topic titles and resource slots take a whole row; stickers one cell. */
final class TopicSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final TabResourceRecyclerAdapter adapter;
    private final GridLayoutManager layoutManager;

    TopicSpanSizeLookup(TabResourceRecyclerAdapter adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        return adapter.getItem(position) instanceof MaterialItem ? 1 : layoutManager.getSpanCount();
    }
}
