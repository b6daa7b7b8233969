package com.fennomex.camera.lite.views;

import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fennomex.camera.lite.model.ListItem;

/**
 * A filter-list row: bound to an item with the selected one and the picture to preview on.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(ListItem item, Object selected, Bitmap bitmap) {
        bindItem(item, selected, bitmap);
    }

    public void bindSelection(ListItem item, Object selected) {
        updateSelection(item, selected);
    }

    public void recycle() {
        clearThumbnail();
    }

    public void bindItem(ListItem item, Object selected, Bitmap bitmap) {
    }

    public void updateSelection(ListItem item, Object selected) {
    }

    public void clearThumbnail() {
    }
}
