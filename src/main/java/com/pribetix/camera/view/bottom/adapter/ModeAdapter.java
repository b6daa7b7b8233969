/*
 * Lists camera mode names in a RecyclerView, marking the selected one with a visible circle and
 * bold text. Items come from setItems as ModeData records, and the caller maintains their selected
 * flags. Clicks are forwarded to the OnItemClickListener with the position captured at bind time.
 * A darkText flag picks between a dark and a light colour scheme while binding.
 */
package com.pribetix.camera.view.bottom.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

import java.util.List;

public class ModeAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The caller's own list is kept by reference, so later changes to ModeData.selected in it
     * appear after the next rebind.
     */
    private List<ModeData> items;
    private boolean darkText;
    private OnItemClickListener listener;

    public ModeAdapter(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Returns zero rows while no list has been set.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ModeItemHolder) {
            ((ModeItemHolder) holder).bind(items.get(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ModeItemHolder(LayoutInflater.from(context).inflate(R.layout.camera_bottom_mode_item, parent, false));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class ModeItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Position from the latest bind, reported by onClick.
         */
        private int position;
        private TextView nameView;
        private View circleView;
        private View layoutView;

        ModeItemHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_mode_name);
            circleView = itemView.findViewById(R.id.iv_circular);
            layoutView = itemView.findViewById(R.id.ll_mode_layout);
            // Clicks are taken on the inner mode layout, not on the whole item view.
            layoutView.setOnClickListener(this);
        }

        public void bind(ModeData data, int position) {
            this.position = position;
            nameView.setText(data.name);
            // The branches cross darkText with selected. Selected rows show the circle in bold
            // type. Other rows hide it with INVISIBLE, which keeps its space so the label does not
            // shift, and use normal weight.
            if (darkText) {
                if (data.selected) {
                    circleView.setVisibility(View.VISIBLE);
                    nameView.setTextColor(nameView.getContext().getResources().getColor(R.color.credit_black_80));
                    nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    circleView.setVisibility(View.INVISIBLE);
                    nameView.setTextColor(nameView.getContext().getResources().getColor(R.color.credit_black_40));

                    nameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            } else {
                // Light scheme: a selected mode gets white text.
                if (data.selected) {
                    circleView.setVisibility(View.VISIBLE);
                    nameView.setTextColor(nameView.getContext().getResources().getColor(R.color.white));
                    nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    circleView.setVisibility(View.INVISIBLE);
                    nameView.setTextColor(nameView.getContext().getResources().getColor(com.nortetro.R.drawable.cp_inter_vector_pause));
                    nameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        }

        @Override
        public void onClick(View v) {
            // A listener must be set before the first click, since it is not null-checked.
            listener.onItemClick(v, position);
        }
    }

    public void setItems(List<ModeData> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Unlike setItems, this does not notify the adapter. Rows keep their old colours until
     * something else triggers a rebind.
     */
    public void setDarkText(boolean dark) {
        darkText = dark;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Plain mutable row model. The adapter reads selected on each bind but never changes it.
     */
    public static class ModeData {
        public boolean selected;
        public String name;

        public ModeData(String name, boolean selected) {
            this.name = name;
            this.selected = selected;
        }
    }
}
