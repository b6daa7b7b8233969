/*
 * Feeds the four-column second menu grid. setItems copies the visible entries of a MenuItem2 list
 * into the adapter's own list and refreshes every row. Each SecondFunctionHolder shows its item's
 * selected sub-item title and off icon. A tap goes straight to the item's onClick, and the cell is
 * redrawn only when a list is set again.
 */
package com.pribetix.camera.view.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.pribetix.camera.view.menu.holder.item.MenuItem;
import com.pribetix.camera.view.menu.holder.item.MenuItem2;

import java.util.ArrayList;
import java.util.List;

public class SecondMenuAdapter extends RecyclerView.Adapter {
    private List<MenuItem2> items;
    private Context context;

    public SecondMenuAdapter(@NonNull Context context) {
        this.context = context;
    }

    public void setItems(List<MenuItem2> newItems) {
        // A null or empty list is ignored and leaves the current rows on screen.
        if (newItems == null || newItems.isEmpty()) {
            return;
        }
        // The adapter keeps its own ArrayList, so clearing it never empties the caller's list.
        if (this.items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items.clear();
        }
        for (MenuItem2 item : newItems) {
            if (item.isVisible()) {
                this.items.add(item);
            }
        }
        notifyDataSetChanged();
    }

    @Override public int getItemCount() {
        // Zero until the first non-empty setItems.
        return items == null ? 0 : items.size();
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof SecondFunctionHolder) {
            ((SecondFunctionHolder) viewHolder).bind(items.get(i));
        }
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SecondFunctionHolder(
                LayoutInflater.from(context).inflate(R.layout.camera_top_menu_second_item, viewGroup, false));
    }

    public class SecondFunctionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private View itemLayout;
        private ImageView iconView;
        private TextView nameView;
        private MenuItem2 item;
        private List<MenuItem> subItems;
        private int selectedIndex;

        public SecondFunctionHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.camera_top_menu_second_item_layout);
            iconView = ((ImageView) itemView.findViewById(R.id.second_menu_img));
            nameView = ((TextView) itemView.findViewById(R.id.second_menu_name));
            itemLayout.setOnClickListener(this);
        }

        @Override public void onClick(View v) {
            // Guards a tap that arrives before the holder is first bound.
            if (item != null) {
                item.onClick();
            }
        }

        public void bind(MenuItem2 item) {
            this.item = item;
            subItems = item.getSubItems();
            selectedIndex = item.getSelectedIndex();
            nameView.setText(subItems.get(selectedIndex).getTitle());
            // Always the off icon: unlike the first row, this cell does not check isOn.
            iconView.setImageResource(subItems.get(selectedIndex).getOffIcon());
        }
    }
}
