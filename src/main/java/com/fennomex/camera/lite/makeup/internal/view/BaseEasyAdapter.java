/*
 * Generic RecyclerView adapter base in which subclasses create the holders and fill their views.
 * This class owns the item list and makes each bound row report taps to a single listener. The
 * listener gets the row's current adapter position. setData replaces the whole list and redraws
 * every row.
 */
package com.fennomex.camera.lite.makeup.internal.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter that holds its items and reports item clicks with their position.
 */
public abstract class BaseEasyAdapter<T, VH extends BaseEasyAdapter.EasyBaseViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class EasyBaseViewHolder extends RecyclerView.ViewHolder {
        public EasyBaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    protected final List<T> data = new ArrayList<>();
    protected OnItemClickListener onItemClickListener;

    /**
     * Copies the given items into the owned list; null leaves it empty.
     */
    public void setData(List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * No bounds check: a position outside 0 to size minus 1 throws IndexOutOfBoundsException.
     */
    public T getItem(int position) {
        return data.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        // The listener is read at tap time, so one set after binding still applies. A subclass
        // that sets its own click listener after calling super replaces this one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is looked up at tap time, so it follows moves since binding; it
                    // is -1 (NO_POSITION) while the row is being removed.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
