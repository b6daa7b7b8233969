/*
 * Shows search results by handing holder creation, binding and the count to an inner
 * StoreTopicAdapter set up for the search page. The recycler view is bound to this adapter, which
 * fills the inner adapter's list.
 */
package com.fennomex.camera.lite.store.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennomex.camera.lite.store.view.SearchItemData;

import java.util.List;

/** Search results, shown as the store grid shows materials. */
public class SearchAdapter extends RecyclerView.Adapter<StoreTopicAdapter.Holder> {
    private final StoreTopicAdapter grid;

    public SearchAdapter(Context context) {
        grid = new StoreTopicAdapter(context, true, "store_search_page", "search");
    }

    public void setData(List<SearchItemData> items) {
        // The inner adapter's list is emptied first, so setData replaces the results while addData
        // appends to them.
        grid.getData().clear();
        addData(items);
    }

    public void addData(List<SearchItemData> items) {
        for (SearchItemData item : items) {
            grid.getData().add(item.material);
        }
        // The recycler view is bound to this adapter, so this one is notified and not the inner
        // one.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return grid.getItemCount();
    }

    @NonNull
    @Override
    public StoreTopicAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return grid.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull StoreTopicAdapter.Holder holder, int position) {
        grid.onBindViewHolder(holder, position);
    }
}
