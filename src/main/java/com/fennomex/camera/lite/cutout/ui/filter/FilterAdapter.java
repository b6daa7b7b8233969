/*
 * Feeds a list of filter items into a RecyclerView and binds each row with the current selection
 * and an optional base bitmap for thumbnails. Row clicks go to the listener given at construction.
 * setSelectedFilter redraws every row with a payload, so only the selection mark changes. setItems
 * swaps in the data, resets the selection to the catalog's original filter and rebinds everything.
 */
package com.fennomex.camera.lite.cutout.ui.filter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.listener.FilterChangeListener;
import com.fennomex.camera.lite.model.ListItem;
import com.fennomex.camera.lite.model.filter.helper.Filter;
import com.fennomex.camera.lite.model.filter.helper.FilterCatalog;
import com.fennomex.camera.lite.views.BaseViewHolder;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private List<ListItem> filters = null;
    /**
     * Starts as the catalog's original filter, so updateSelection always has a non-null filter to
     * compare against.
     */
    private Filter selectedFilter = FilterCatalog.originalFilter;
    private boolean showLabels;
    private FilterChangeListener clickListener = null;
    private Bitmap baseBitmap = null;

    public FilterAdapter(FilterChangeListener listener) {
        this.clickListener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_operation_ui_filter_view, parent, false);
        return new FilterViewHolder(v, clickListener);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder instanceof FilterViewHolder) {
            ((FilterViewHolder) holder).setEnabledState(showLabels);
        }
        // filters is never null here, because getItemCount returns 0 until setItems has been
        // called, so no row is bound before then.
        holder.bind(filters.get(position), selectedFilter, baseBitmap);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind, icons included. The false payload sent by
        // setSelectedFilter takes the cheaper branch, which only redraws the selection mark.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            holder.bindSelection(filters.get(position), selectedFilter);
        }
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        holder.recycle();
    }

    @Override
    public int getItemCount() {
        return filters == null ? 0 : filters.size();
    }

    public void setItems(List<ListItem> filters) {
        selectedFilter = FilterCatalog.originalFilter;
        this.filters = filters;
        notifyDataSetChanged();
    }

    public void setSelectedFilter(Filter selectedFilter) {
        this.selectedFilter = selectedFilter;
        if (filters != null) {
            notifyItemRangeChanged(0, filters.size(), false);
        }
    }

    public void setBaseBitmap(Bitmap baseBitmap) {
        this.baseBitmap = baseBitmap;
    }
}
