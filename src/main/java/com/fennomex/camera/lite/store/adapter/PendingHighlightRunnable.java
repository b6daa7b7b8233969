/*
 * Runnable that grows the row's view to 115% over 200 ms and, when that ends, shrinks it back over
 * 200 ms, 400 ms in all.
 */
package com.fennomex.camera.lite.store.adapter;

import androidx.recyclerview.widget.RecyclerView;

/** Pulses the item once to draw the eye to it. */
final class PendingHighlightRunnable implements Runnable {
    private final RecyclerView.ViewHolder holder;

    PendingHighlightRunnable(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.itemView.animate().scaleX(1.15f).scaleY(1.15f).setDuration(200)
                .withEndAction(() -> holder.itemView.animate().scaleX(1f).scaleY(1f).setDuration(200)).start();
    }
}
