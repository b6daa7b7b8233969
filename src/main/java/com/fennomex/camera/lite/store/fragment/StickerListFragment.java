/*
 * Builds a four-column RecyclerView in code around the adapter held at that moment, where rows of
 * view type 0 span the full width. A later setTabAdapter changes what the span lookup reads but
 * not the list's adapter.
 */
package com.fennomex.camera.lite.store.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennomex.camera.lite.store.adapter.StickerListAdapter;

/**
 * A grid of one store category's stickers.
 */
public class StickerListFragment extends Fragment {
    private StickerListAdapter adapter;

    public void setTabAdapter(StickerListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        GridLayoutManager manager = new GridLayoutManager(inflater.getContext(), 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Rows of view type 0 fill all four columns and every other type one cell; with no
                // adapter each position takes one cell.
                return adapter != null && adapter.getItemViewType(position) == 0 ? 4 : 1;
            }
        });
        list.setLayoutManager(manager);
        list.setAdapter(adapter);
        return list;
    }
}
