/*
 * Shows picked image paths in a RecyclerView. A trailing "#more_tab" entry is kept while the list
 * holds fewer than 10 items, and both setItems and removeItem enforce that rule on the items list.
 * onBindViewHolder hands each entry to a PreviewViewHolder, which either loads the picture with
 * Glide or shows the more icon for the placeholder. Each bind attaches click, long-click and
 * delete listener objects built with the holder. The holder reaches the OnItemClickListener
 * through getListener. A rebind with a Boolean payload only toggles the delete view.
 */
package com.fennomex.camera.lite.materialugc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PreviewAdapter extends RecyclerView.Adapter<PreviewAdapter.PreviewViewHolder> {

    private final List<String> items = new ArrayList<String>();

    private OnItemClickListener onItemClickListener;

    public final void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the whole list, and a null argument counts as empty. Example: 3 paths give 4 items,
     * the last being "#more_tab". 10 paths give exactly 10 items and no placeholder.
     */
    public final void setItems(List<String> paths) {
        items.clear();
        if (paths != null) {
            items.addAll(paths);
        }
        // "#more_tab" is a placeholder entry shown while fewer than 10 pictures are picked
        if (items.size() < 10) {
            items.add("#more_tab");
        }
        notifyDataSetChanged();
    }

    @Override
    public PreviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        return companion.createViewHolder(parent.getContext() , onItemClickListener);
    }

    /**
     * A non-empty payload list marks a partial update. Only the first payload is read, and if it
     * is a Boolean it just toggles the delete view without reloading the image. With no payloads,
     * the RecyclerView base method falls through to the two-argument full bind below.
     */
    @Override
    public void onBindViewHolder(PreviewViewHolder holder, int position, List<Object> payloads) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
        if (!payloads.isEmpty()) {
            Object payload = payloads.get(0);
            if (payload instanceof Boolean) {
                holder.setDeleteVisible(((Boolean) payload).booleanValue());
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }

    }

    @Override
    public void onBindViewHolder(PreviewViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        holder.bind(this.items.get(position));
        // Every full bind shows delete, but setDeleteVisible still hides it for the placeholder.
        holder.setDeleteVisible(true);
    }

    public final List<String> getItems() {
        return this.items;
    }

    /**
     * The index must lie within the list, or ArrayList.remove throws. The placeholder is re-added
     * only when fewer than 10 items remain and none is present. Example: removing one of 10
     * pictures leaves 9 and appends "#more_tab" at index 9.
     */
    public final void removeItem(int index) {
        items.remove(index);
        notifyItemRemoved(index);
        if (items.size() < 10 && !items.contains("#more_tab")) {
            items.add("#more_tab");
            notifyItemInserted(items.size() - 1);
        }
    }

    public static final class PreviewViewHolder extends RecyclerView.ViewHolder {
        private String path;
        private final ImageView imageView;
        private final View deleteView;
        private OnItemClickListener listener;

        public final OnItemClickListener getListener() {
            return listener;
        }

        /**
         * Reads the path last stored by bind, so code outside the holder can tell which entry it
         * shows.
         */
        public static final String getPath(PreviewViewHolder holder) {
            return holder.path;
        }


        private void showMoreIcon() {
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageDrawable(imageView.getResources().getDrawable(R.drawable.mugc_pic_preview_more_icon));
        }


        public void bind(String localPath) {
            Intrinsics.checkParameterIsNotNull(localPath, "localPath");
            // Returns early when the holder already shows this path. Rebinding the same path then
            // neither reloads the image nor replaces the listeners.
            if (Intrinsics.areEqual(path, localPath))
                return;

            path = localPath;
            if (Intrinsics.areEqual(path, "#more_tab")){
                showMoreIcon();
            } else {
                Glide.with(imageView.getContext()).load(localPath).centerCrop().into(imageView);
            }

            // Fresh listener objects, each given this holder, are attached only when the bound
            // path changed.
            itemView.setOnClickListener(new PreviewClickListener(this));
            itemView.setOnLongClickListener(new PreviewLongClickListener(this));
            deleteView.setOnClickListener(new DeleteClickListener(this));


        }

        /**
         * The placeholder never shows a delete view, whatever visible says.
         */
        public void setDeleteVisible(boolean visible) {
            if (Intrinsics.areEqual(path, "#more_tab")) {
                deleteView.setVisibility(View.GONE);
            } else {
                deleteView.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }


        public PreviewViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            this.imageView =  itemView.findViewById(R.id.preview_img);
            this.deleteView =  itemView.findViewById(R.id.preview_delete);

        }
    }

    /**
     * Shared factory that builds view holders for onCreateViewHolder.
     */
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public final PreviewViewHolder createViewHolder(Context context , OnItemClickListener listener) {
            Intrinsics.checkParameterIsNotNull(context, "context");

            // Inflated with a null parent, so layout parameters declared on the item's root view
            // are not applied.
            View itemView = LayoutInflater.from(context).inflate(R.layout.mugc_layout_pic_preview_item , null);
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            return new PreviewViewHolder(itemView ,listener);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Callbacks for the actions an item can raise: tap, long press, delete and the more entry.
     */
    public interface OnItemClickListener {

        void onPreviewClick(View v);

        void onPreviewLongClick(View v);

        void onDeleteClick(View v);

        void onMoreClick(View v);
    }


}
