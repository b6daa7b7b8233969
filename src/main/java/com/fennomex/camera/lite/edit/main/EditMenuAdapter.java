/*
 * Binds a list of edit menu items to RecyclerView rows. Each row shows the item's icon and name,
 * or its alternate icon and name when it has them, and a tap passes the item to the shared
 * EditListener. Every row gets the same width, computed once at construction as the screen width
 * divided by 6.5, so six and a half rows together span the screen.
 */
package com.fennomex.camera.lite.edit.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.edit.base.EditListener;
import com.fennomex.camera.lite.edit.base.EditMenuItem;

import java.util.List;

/**
 * Adapter to show edit menu items.
 */

public class EditMenuAdapter extends RecyclerView.Adapter {

    /**
     * Holds one row's views and the listener; a recycled holder is bound again for each new
     * position.
     */
    static class EditMenuViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;

        private TextView nameView;

        private RelativeLayout container;

        EditListener listener;

        public EditMenuViewHolder(View itemView, EditListener listener) {
            super(itemView);
            container = (RelativeLayout) itemView.findViewById(R.id.edit_iten);
            iconView = (ImageView) itemView.findViewById(R.id.edit_icon);
            nameView = (TextView) itemView.findViewById(R.id.edit_name);
            this.listener = listener;
        }

        public void bind(EditMenuItem item, int width) {
            if (item.hasAlternateIcon()) {
                iconView.setImageResource(item.getAlternateIconRes());
                nameView.setText(item.getAlternateName());
            } else {
                iconView.setImageResource(item.getIconRes());
                nameView.setText(item.getName());
            }

            // The click handler is replaced on every bind, so a reused row always acts on the item
            // it currently shows.
            container.setOnClickListener(v -> listener.performMenuAction(item));
            // The cast needs container to be the row's root view inside the RecyclerView; any
            // other layout params type throws here.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) container.getLayoutParams();
            lp.width = width;
            container.setLayoutParams(lp);
        }

    }

    private LayoutInflater inflater;

    private EditListener listener;

    private List<EditMenuItem> items;

    private int itemWidth;

    public EditMenuAdapter(Context context, EditListener listener, List<EditMenuItem> items) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.items = items;

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = wm.getDefaultDisplay().getWidth();
        // For example, a 1080-pixel-wide screen gives 1080 / 6.5 = 166.15, truncated to 166 pixels
        // per row.
        itemWidth = (int)(screenWidth / 6.5);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Only holders of the type built in onCreateViewHolder are bound; any other holder is left
        // unchanged.
        if (viewHolder instanceof EditMenuViewHolder) {
            EditMenuViewHolder holder = (EditMenuViewHolder) viewHolder;
            holder.bind(items.get(position), itemWidth);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.edit_menu_item, parent, false);
        return new EditMenuViewHolder(view, listener);
    }

}
