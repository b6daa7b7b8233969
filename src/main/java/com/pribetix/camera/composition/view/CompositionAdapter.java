/*
 * Feeds a list of composition items into a RecyclerView, one card per item. Each card shows the
 * item's image and description, plus a mark when the item is selected. A tap on a card is passed
 * back as the item object through the adapter's Listener. The list is kept by reference, so
 * changes the caller makes to it appear after a notify call.
 */
package com.pribetix.camera.composition.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.MainApplication;

import app.camera.composition.ScreenUtils;
import app.composition.model.CompositionItem;

import java.util.List;

public class CompositionAdapter extends RecyclerView.Adapter<CompositionAdapter.CompositionHolder> {

    // region Field

    private final LayoutInflater inflater;
    /**
     * Held by reference, not copied; a null list shows zero rows.
     */
    private List<CompositionItem> items;
    private CompositionAdapter.Listener listener;

    // endregion

    // region Constructor

    public CompositionAdapter(Context context, CompositionAdapter.Listener listener, List<CompositionItem> dataList) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.items = dataList;
        this.listener = listener;
    }

    // endregion

    // region RecyclerView Adapter

    @Override
    public CompositionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.camera_composition_item, parent, false);
        return new CompositionHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(CompositionHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    // endregion

    // region View Holder

    public static class CompositionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Half of the screen width after four 6 dp gaps. Example: on a 1080 px screen with 6 dp =
         * 18 px, this gives (1080 − 72) / 2 = 504 px. It is computed once for each holder.
         */
        int itemWidth = (int) ((ScreenUtils.getScreenWidth(MainApplication.getAppContext()) - ScreenUtils.dpToPx(MainApplication.getAppContext(), 6.0F) * 4.0F) / 2f);
        View container;
        private ImageView image;
        private View selectedMark;
        private TextView desc;
        private Listener listener;

        public CompositionHolder(View itemView, Listener listener) {
            super(itemView);
            container = itemView.findViewById(R.id.camera_composition_item_container);
            // Posted so that it runs later on the UI thread rather than during construction.
            container.post(new ItemSizeRunnable(this));
            image = (ImageView) itemView.findViewById(R.id.camera_composition_item_display);
            selectedMark = itemView.findViewById(R.id.camera_composition_item_selected);
            desc = (TextView) itemView.findViewById(R.id.camera_composition_item_desc);
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            // The tag is reset on every bind, so a recycled holder reports the item it shows now,
            // not the one it was created for.
            CompositionItem item = (CompositionItem) v.getTag();
            listener.onItemSelected(item);
        }

        void bind(CompositionItem item) {
            final View itemView = this.itemView;
            itemView.setTag(item);
            itemView.setOnClickListener(this);
            image.setImageResource(item.getImageRes());
            selectedMark.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
            desc.setText(item.getDescription());
        }

    }

    // endregion

    // region Listener

    interface Listener {
        /**
         * Implemented by both the selector page and the selector container, which forms a chain of
         * item selections.
         */
        void onItemSelected(CompositionItem item);
    }

    // endregion

}
