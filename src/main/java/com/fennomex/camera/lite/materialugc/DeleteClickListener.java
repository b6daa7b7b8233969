/*
 * Forwards a tap to the preview holder's listener as onDeleteClick; with no listener set, nothing
 * happens.
 */
package com.fennomex.camera.lite.materialugc;

import android.view.View;

final class DeleteClickListener implements View.OnClickListener {
    private final PreviewAdapter.PreviewViewHolder holder;

    DeleteClickListener(PreviewAdapter.PreviewViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.getListener() != null) holder.getListener().onDeleteClick(v);
    }
}
