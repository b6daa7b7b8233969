/*
 * Lists font names as rows, each drawn in its own font through TextEditorCache, and remembers the
 * selected row by position. A tap moves the highlight, redraws all rows and passes the row's
 * typeface to the listener, with the position as the font id.
 */
package com.pribetix.camera.text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The font list of the text editor: each row shows its font's name in that font.
 */
public class FontListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface FontTypeFaceSelectListener {
        void onFontSelected(Typeface typeface, int fontId);
    }

    private List<String> fonts = new ArrayList<>();
    private FontTypeFaceSelectListener listener;
    private int selectedPosition;

    /**
     * Goes through TextEditorCache, so each name is loaded from assets at most once while that
     * cache is kept.
     */
    public static Typeface getTypeface(Context context, String name) {
        return TextEditorCache.getTypeface(context, name);
    }

    public void setFonts(ArrayList<String> fonts) {
        this.fonts = fonts;
        notifyDataSetChanged();
    }

    public void setListener(FontTypeFaceSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Does not redraw; the highlight follows at the next bind.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /**
     * A position out of range, such as -1, gives an empty string instead of throwing.
     */
    public String getFontName(int position) {
        return position >= 0 && position < fonts.size() ? fonts.get(position) : "";
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        int pad = Math.round(12 * parent.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setGravity(Gravity.CENTER_VERTICAL);
        text.setTextSize(18);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView text = (TextView) holder.itemView;
        String name = fonts.get(position);
        Typeface typeface = getTypeface(text.getContext(), name);
        text.setText(name);
        text.setTypeface(typeface);
        text.setTextColor(position == selectedPosition ? Color.YELLOW : Color.WHITE);
        text.setOnClickListener(v -> {
            // Uses the holder's current position, not the one bound, since rows can shift after
            // binding; this is NO_POSITION while the row is being removed, and the tap is then
            // ignored.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = pos;
            notifyDataSetChanged();
            if (listener != null) {
                // The typeface is the one looked up at bind time for this row's name.
                listener.onFontSelected(typeface, pos);
            }
        });
    }
}
