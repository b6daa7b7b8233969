/*
 * Feeds the horizontal strip of blend backgrounds. Each row loads its asset image with Glide and
 * copies the item's selected flag onto the row. A tap reads the row index stored as a view tag,
 * reports the item through the Callback, then marks that one item selected and refreshes every
 * row. updateSelection changes the marks without reporting anything.
 */
package com.fennomex.camera.lite.blend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class BlendBgAdapter extends RecyclerView.Adapter<BlendBgAdapter.ViewHolder> {
    /**
     * Checked on every tap; while false, taps on thumbnails do nothing.
     */
    boolean clickEnabled = true;
    private Context context;
    private Callback callback;
    private List<BlendItem> items;

    public BlendBgAdapter(Context context, List<BlendItem> items, Callback callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of failing.
        if (items == null) return 0;
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_blend_showicon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    protected void updateSelection(int pos) {
        // Selects the item at pos and clears every other one; a pos that matches no index, such as
        // -1, clears them all. Unlike selectItem, it makes no callback.
        for (int i = 0; i < items.size(); i++) {
            BlendItem item = items.get(i);
            item.setSelected(i == pos);
        }
        notifyDataSetChanged();
    }

    protected void selectItem(int pos) {
        // Negative positions are ignored outright.
        if (pos < 0) {
            return;
        }
        if (callback != null) {
            // The callback runs before the selection flags change, so it sees the previous
            // selection state on every item.
            callback.onItemClicked(items.get(pos));
        }
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == pos);
        }
        notifyDataSetChanged();
    }

    //取默认的数据显示
    public static List<BlendItem> createDefaultItems() {
        // Four bundled backgrounds read from the app's blend asset folder.
        List<BlendItem> list = new ArrayList<>();
        list.add(new BlendItem("blend/1.jpg"));
        list.add(new BlendItem("blend/2.jpg"));
        list.add(new BlendItem("blend/3.jpg"));
        list.add(new BlendItem("blend/4.jpg"));
        return list;
    }

    public interface Callback {
        void onItemClicked(BlendItem item);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        View pipLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img);
            pipLayout = itemView.findViewById(R.id.pip_layout);
        }

        void bind(int position) {
            if (items.size() > 0 && position < items.size()) {
                BlendItem item = items.get(position);
                if (item != null) {
                    if (item.fromAsset) {
                        String url = "file:///android_asset/" + item.path;
                        Glide.with(context)
                            .load(url)
                            .into(image);
                    }
                    // The position is stored on the ImageView so the one shared click listener can
                    // tell which row was tapped.
                    image.setTag(R.id.pip_list_item_iv, position);
                    pipLayout.setSelected(items.get(position).isSelected());
                    image.setSelected(items.get(position).isSelected());
                    image.setOnClickListener(clickListener);
                }
            }
        }

        private View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickEnabled) {
                    // Reads back the index set in bind; tapping the third thumbnail, for example,
                    // passes 2 to selectItem.
                    int pos = (int) v.getTag(R.id.pip_list_item_iv);
                    selectItem(pos);
                }
            }
        };
    }
}
