/*
 * Shows one collage template as a square preview in a grid row and reports the bound template to
 * the listener when the row is tapped.
 */
package com.fennomex.camera.lite.collage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.collage.model.Collage;
import com.fennomex.camera.lite.model.AspectRatio;

public class CollageTemplateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private CollageImageView imageView = null;
    private ClassicCollageTemplateList.Listener listener = null;
    /**
     * Null until bind runs, so a click before that passes null to onTemplateSelected.
     */
    private Collage collage = null;

    public CollageTemplateViewHolder(View itemView, ClassicCollageTemplateList.Listener listener) {
        super(itemView);
        imageView = (CollageImageView) itemView.findViewById(R.id.image_view);
        this.listener = listener;
        itemView.setOnClickListener(this);
    }

    public void bind(Collage collage) {
        this.collage = collage;
        imageView.setCollage(collage);
        // The square and 1:1 settings are reapplied on every bind, so each reused row gets them
        // whatever it showed before.
        imageView.setSquareBasedOnHeight(true);
        imageView.setAspectRatio(AspectRatio.of(1, 1));
    }

    @Override
    public void onClick(View v) {
        if(listener != null){
            listener.onTemplateSelected(collage);
        }
    }
}
