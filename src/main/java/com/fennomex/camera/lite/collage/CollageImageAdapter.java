/*
 * Feeds a list of collage images into a RecyclerView. Each row gets a CollageImageViewHolder built
 * from the collage_image_selector layout, and every holder is handed the same context and
 * listener. The list arrives later through setImages, which redraws every row.
 */
package com.fennomex.camera.lite.collage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.collage.model.CollageImage;

import java.util.List;

public class CollageImageAdapter extends RecyclerView.Adapter<CollageImageViewHolder> {
    private List<CollageImage> images;

    private CollageImageListener listener = null;
    private Context context = null;


    public CollageImageAdapter(Context context, CollageImageListener listener) {
        this.listener = listener;
        this.context = context;
    }


    @Override
    public void onBindViewHolder(CollageImageViewHolder holder, int position) {
        holder.bind(images.get(position), position);
    }

    @Override
    public int getItemCount() {
        // The list is null until setImages is called, so reporting zero rows keeps
        // onBindViewHolder from reading it.
        return images == null ? 0 : images.size();
    }

    @Override
    public CollageImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.collage_image_selector, parent, false);
        return new CollageImageViewHolder(view, context, listener);
    }

    @Override
    public void onViewRecycled(CollageImageViewHolder holder) {
        super.onViewRecycled(holder);
        // Cancels any pending Glide load so a reused row cannot receive an image that was meant
        // for its earlier position.
        holder.clearImage();
    }

    public void setImages(List<CollageImage> images) {
        this.images = images;
        notifyDataSetChanged();
    }
}
