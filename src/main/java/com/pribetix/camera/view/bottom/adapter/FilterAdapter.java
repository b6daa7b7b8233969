/*
 * Feeds a RecyclerView with FilterItem rows, each showing a filter name and a thumbnail loaded
 * through Glide. Callers supply the list with setItems, then change the selection, text colour or
 * icon rotation. Each of those mutators calls notifyDataSetChanged, so every visible row is
 * rebound with the new state. Row clicks go to the registered OnItemClickListener with the
 * position captured at bind time. Rotation is shared adapter state, applied to each bound image
 * whose position is above rotateFrom.
 */
package com.pribetix.camera.view.bottom.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fennomex.camera.common.glide.ThumbnailTransformation;
import com.fennomex.camera.lite.model.item.FilterItem;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<FilterItem> items;
    /**
     * Chooses black (true) or white (false) label text for every row on its next bind.
     */
    private boolean darkText;

    private OnItemClickListener listener;

    /**
     * Rows whose position is greater than this index get the rotation applied. With the default 0,
     * position 0 is skipped until setRotation lowers this to -1.
     */
    private int rotateFrom = 0;
    /**
     * Angle in degrees handed to View.setRotation on each qualifying thumbnail.
     */
    private int rotation = 0;

    public FilterAdapter(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list, as before setItems is first called, reports zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FilterItemHolder) {
            ((FilterItemHolder) holder).bind(items.get(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterItemHolder(LayoutInflater.from(context).inflate(R.layout.camera_bottom_filter_item, parent, false));
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
        // 设置为-1 全部旋转了
        rotateFrom = -1;
        // Rebinds every visible row so their thumbnails pick up the new angle at once rather than
        // only when scrolled back into view.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class FilterItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Position recorded by the latest bind, which onClick reports to the listener.
         */
        private int position;
        private TextView nameView;
        private ImageView imageView;
        private View layoutView;

        public FilterItemHolder(View view) {
            super(view);
            layoutView = view.findViewById(R.id.ll_filter_layout);
            nameView = view.findViewById(R.id.tv_filter_name);
            imageView = view.findViewById(R.id.iv_filter_img);
            // Clicks are taken on the inner filter layout, not on the whole item view.
            layoutView.setOnClickListener(this);
        }

        public void bind(FilterItem data, int position) {
            this.position = position;

            nameView.setText(data.filter.name);
            // 本地资源图标
            if (data.filter.fromSource == 0) {
                // Local filters load their bundled icon by resource id. The image is
                // centre-cropped, then passed through ThumbnailTransformation, and both source and
                // transformed images are kept in Glide's disk cache.
                Glide.with(layoutView.getContext())
                        .load(Integer.valueOf(data.iconResId))
                        .transform(new BitmapTransformation[]{
                                new CenterCrop(layoutView.getContext()),
                                new ThumbnailTransformation(layoutView.getContext())
                        })
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .into(imageView);
                // 在线滤镜
            } else if (data.filter.fromSource == 1) {
                // Online filters load the preview path with the same transform and caching. Any
                // other fromSource value loads nothing, so a recycled view keeps its previous
                // image.
                Glide.with(layoutView.getContext())
                        .load(data.filter.onLinePreviewPath)
                        .transform(new BitmapTransformation[]{
                                new CenterCrop(layoutView.getContext()),
                                new ThumbnailTransformation(layoutView.getContext())
                        })
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .into(imageView);
            }
            if (darkText) {
                nameView.setTextColor(Color.BLACK);
            } else {
                nameView.setTextColor(Color.WHITE);
            }

            if (data.selected) {
                // 选中了滤镜
                imageView.setBackgroundResource(R.drawable.camera_filter_item_bg);
            } else {
                // Resource id 0 removes the selection background, so a recycled row that was
                // selected does not keep it.
                imageView.setBackgroundResource(0);
            }
            // Rotates only when position > rotateFrom. With the default rotateFrom of 0, position
            // 0 keeps its existing rotation.
            rotateView(imageView, position);
        }

        @Override
        public void onClick(View v) {
            // setOnItemClickListener must have been called before any click, since the listener is
            // not null-checked here.
            listener.onItemClick(v, position);
        }
    }

    /**
     * Example: after setRotation(90), rotateFrom is -1, so position 0 passes 0 > -1 and turns 90
     * degrees. Before that call, position 0 is left as it is.
     */
    private void rotateView(View view,int position){
        if (position > rotateFrom){
            view.setRotation(rotation);
        }
    }

    public void setItems(List<FilterItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Both indices must be valid for the current list. The old flag is cleared before the new one
     * is set, so passing the same index twice leaves that item selected. A full rebind then
     * updates every background.
     */
    public void updateSelection(int orgIndex,int curIndex){
        items.get(orgIndex).selected = false;
        items.get(curIndex).selected = true;
        notifyDataSetChanged();
    }

    public void setDarkText(boolean dark) {
        darkText = dark;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
