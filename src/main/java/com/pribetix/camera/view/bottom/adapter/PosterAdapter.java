/*
 * Shows poster thumbnails in a RecyclerView and reports taps through OnItemClickListener with the
 * bound position. bind picks the image source from PosterModel.fromSource. An empty local poster
 * gets a bundled close thumbnail, other local posters load from app assets, and online posters use
 * the preview string as is. No selection state is kept; setItems replaces the list and rebinds
 * everything.
 */
package com.pribetix.camera.view.bottom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.bumptech.glide.Glide;
import com.fennomex.camera.lite.poster.model.PosterModel;

import java.util.List;

public class PosterAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<PosterModel> items;

    private OnItemClickListener listener;

    public PosterAdapter(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Returns zero rows while no list has been set.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PosterItemHolder) {
            ((PosterItemHolder) holder).bind(items.get(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PosterItemHolder(LayoutInflater.from(context).inflate(R.layout.camera_bottom_poster_item, parent, false));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class PosterItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Position from the latest bind, reported by onClick.
         */
        private int position;
        private ImageView imageView;
        private View layoutView;

        public PosterItemHolder(View view) {
            super(view);
            layoutView = view.findViewById(R.id.ll_poster_layout);
            imageView = view.findViewById(R.id.iv_poster_img);
            // Clicks are taken on the inner poster layout rather than on the whole item view.
            layoutView.setOnClickListener(this);
        }

        public void bind(PosterModel data, int position) {
            this.position = position;

            // 本地海报
            if (data.fromSource == 0) {
                // Rows where isEmptyPoster() is true show the fixed thumbnail_poster_close
                // drawable instead of a preview.
                if (data.isEmptyPoster()) {
                    Glide.with(itemView.getContext())
                            .load(Integer.valueOf(R.drawable.thumbnail_poster_close))
                            .skipMemoryCache(false)
                            .into(imageView);
                } else {
                    // 使用bitmap过程中兼容assets资源的加载
                    String pathStr = "file:///android_asset/" + data.preview;
                    Glide.with(itemView.getContext())
                            .load(pathStr)
                            .skipMemoryCache(false)
                            .into(imageView);
                }
                // 在线海报
            } else if (data.fromSource == 1) {
                // Online posters pass preview straight to Glide. Any other fromSource value loads
                // nothing, so a recycled view keeps its previous image.
                Glide.with(itemView.getContext())
                        .load(data.preview)
                        .skipMemoryCache(false)
                        .into(imageView);
            }
        }

        @Override
        public void onClick(View v) {
            // Requires setOnItemClickListener to have been called, since the listener is not
            // null-checked.
            listener.onItemClick(v, position);
        }
    }

    public void setItems(List<PosterModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
