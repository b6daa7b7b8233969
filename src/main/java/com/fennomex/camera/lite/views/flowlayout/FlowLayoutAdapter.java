/*
 * Supplies a FlowLayout's items and builds a view for each item. The base createTagView returns
 * null, so the layout adds nothing unless a subclass supplies views. attach records the layout
 * during setAdapter, and notifyDataChanged uses that reference to rebuild every child.
 */
package com.fennomex.camera.lite.views.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Items of a FlowLayout; a subclass makes each item's view in getView (or createTagView).
 */
public class FlowLayoutAdapter<T> {
    private final List<T> items;
    private FlowLayout layout;

    public FlowLayoutAdapter(List<T> items) {
        this.items = items;
    }

    public int getCount() {
        // A null list counts as zero items, so the layout is left empty.
        return items == null ? 0 : items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public View getView(FlowLayout parent, int position, T item) {
        return createTagView(parent, position, item);
    }

    public View createTagView(FlowLayout parent, int position, T item) {
        return null;
    }

    /**
     * Before the adapter has been set on a layout, this does nothing.
     */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.setAdapter(this);
        }
    }

    void attach(FlowLayout layout) {
        this.layout = layout;
    }
}
