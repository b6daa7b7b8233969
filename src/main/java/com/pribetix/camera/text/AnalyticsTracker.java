/*
 * Shows one round swatch per colour and remembers the chosen colour as a value, not a position. A
 * tap stores that colour, redraws every row so the old ring disappears, then tells the listener.
 */
package com.pribetix.camera.text;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The colour row of the text editor: round swatches, the selected one ringed.
 */
public class AnalyticsTracker extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface FontColorSelectListener {
        void onColorSelected(int color);
    }

    private List<Integer> colors = new ArrayList<>();
    private FontColorSelectListener listener;
    private int selectedColor;

    /**
     * Keeps the passed list itself and redraws all rows.
     */
    public void setColors(ArrayList<Integer> colors) {
        this.colors = colors;
        notifyDataSetChanged();
    }

    public void setListener(FontColorSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Does not redraw; the ring moves at the next bind, e.g. when setColors follows.
     */
    public void setSelectedColor(int color) {
        selectedColor = color;
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View swatch = new View(parent.getContext());
        // Swatches are 36 dp with 6 dp (size / 6) margins; at density 2 that is 72 px with 12 px
        // margins.
        int size = Math.round(36 * parent.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(size / 6, size / 6, size / 6, size / 6);
        swatch.setLayoutParams(params);
        return new RecyclerView.ViewHolder(swatch) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int color = colors.get(position);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        // Matched by value, so every swatch of the selected colour is ringed; a white swatch gets
        // a grey ring so that the ring stays visible.
        if (color == selectedColor) {
            circle.setStroke(6, color == Color.WHITE ? Color.GRAY : Color.WHITE);
        }
        holder.itemView.setBackground(circle);
        holder.itemView.setOnClickListener(v -> {
            selectedColor = color;
            notifyDataSetChanged();
            if (listener != null) {
                listener.onColorSelected(color);
            }
        });
    }
}
