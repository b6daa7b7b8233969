/*
 * Lists collage templates in a RecyclerView, inflating one staggered-grid row per template. Each
 * CollageTemplateViewHolder gets the same ClassicCollageTemplateList.Listener, so a tapped row
 * reports its template.
 */
package com.fennomex.camera.lite.collage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.collage.model.Collage;

import java.util.List;

public class CollageTemplateAdapter extends RecyclerView.Adapter<CollageTemplateViewHolder> {
    private List<Collage> collages;
    private Context context = null;
    private ClassicCollageTemplateList.Listener listener = null;

    public CollageTemplateAdapter(Context context, ClassicCollageTemplateList.Listener listener){
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(CollageTemplateViewHolder holder, int position) {
        holder.bind(collages.get(position));
    }

    @Override
    public int getItemCount() {

        // The list is null until setCollages runs, and a zero count keeps onBindViewHolder from
        // reading it.
        return collages == null ? 0 : collages.size();
    }

    @Override
    public CollageTemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.snippet_collage_staggerd_grid_row, parent, false);
        return new CollageTemplateViewHolder(view, listener);
    }

    public void setCollages(List<Collage> collages) {
        // The given list is kept by reference, and notifyDataSetChanged rebinds every row to it.
        this.collages = collages;
        notifyDataSetChanged();
    }

}
