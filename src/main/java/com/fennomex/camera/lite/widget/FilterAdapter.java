/*
 * Extends the cut-out FilterAdapter so that its rows inflate filter_thumbnail_item into a
 * FilterViewHolder, which shares the listener given to the base class. setData and setFilters both
 * pass the list to setItems. setBaseBitmap hands the bitmap to the base class and also keeps a
 * reference here for getBaseBitmap.
 */
package com.fennomex.camera.lite.widget;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.listener.FilterChangeListener;
import com.fennomex.camera.lite.model.ListItem;
import com.fennomex.camera.lite.views.BaseViewHolder;
import com.fennomex.camera.lite.views.FilterViewHolder;

import java.util.List;

/**
 * The cut-out filter strip's adapter with the editor's thumbnail rows.
 */
public class FilterAdapter extends com.fennomex.camera.lite.cutout.ui.filter.FilterAdapter {
    /**
     * A copy of the base class's listener kept here because each new view holder needs it.
     */
    private final FilterChangeListener listener;
    private Bitmap baseBitmap;

    public FilterAdapter(FilterChangeListener listener) {
        super(listener);
        this.listener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_thumbnail_item, parent, false), listener);
    }

    public void setData(List<ListItem> items) {
        setItems(items);
    }

    public void setFilters(List<ListItem> items) {
        setItems(items);
    }

    @Override
    public void setBaseBitmap(Bitmap baseBitmap) {
        // The base class gets the bitmap first; getBaseBitmap returns the last value set, or null
        // before any call.
        super.setBaseBitmap(baseBitmap);
        this.baseBitmap = baseBitmap;
    }

    public Bitmap getBaseBitmap() {
        return baseBitmap;
    }
}
