/*
 * Sets the cell container's width and height both to holder.itemWidth, which makes the cell
 * square.
 */
package com.pribetix.camera.composition.view;

import android.view.ViewGroup;

/** Makes a picker cell square, two to a row. */
class ItemSizeRunnable implements Runnable {
    final CompositionAdapter.CompositionHolder holder;

    ItemSizeRunnable(CompositionAdapter.CompositionHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        ViewGroup.LayoutParams params = holder.container.getLayoutParams();
        params.width = holder.itemWidth;
        params.height = holder.itemWidth;
        // Assigning the params back makes the view lay out again with the new size.
        holder.container.setLayoutParams(params);
    }
}
