/*
 * Turns long presses on preview tiles into the holder listener's onPreviewLongClick.
 */
package com.fennomex.camera.lite.materialugc;

import android.view.View;

/** Long press on a picture (not the "more" tile) enters delete mode. */
final class PreviewLongClickListener implements View.OnLongClickListener {
    private final PreviewAdapter.PreviewViewHolder holder;

    PreviewLongClickListener(PreviewAdapter.PreviewViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the press unconsumed for the "more" tile or when no listener is
        // set.
        if (holder.getListener() == null || "#more_tab".equals(PreviewAdapter.PreviewViewHolder.getPath(holder))) {
            return false;
        }
        holder.getListener().onPreviewLongClick(v);
        return true;
    }
}
