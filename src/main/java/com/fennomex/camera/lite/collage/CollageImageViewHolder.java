/*
 * Shows one collage image in a selector row and forwards taps on the image or its remove button to
 * a CollageImageListener as the row's position. bind must run before clicks mean anything: it
 * records the position, picks the background for the selected state, and starts or clears the
 * Glide load. clearImage cancels that load when the row is recycled.
 */
package com.fennomex.camera.lite.collage;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.bumptech.glide.Glide;
import com.fennomex.camera.lite.collage.model.CollageImage;

public class CollageImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ImageView imageView = null;
    private View removeButton;

    private CollageImageListener listener = null;
    private Context context = null;
    /**
     * Stays -1 until the first bind, so a click before binding reports -1.
     */
    private int mPosition = -1;

    public CollageImageViewHolder(View itemView, Context context, CollageImageListener listener) {
        super(itemView);
        this.listener = listener;
        this.context = context;
        imageView = (ImageView) itemView.findViewById(R.id.image_view);
        removeButton = itemView.findViewById(R.id.remove_photo);

        imageView.setOnClickListener(this);
        removeButton.setOnClickListener(this);
    }

    public void bind(CollageImage image, int position) {
        mPosition = position;
        if (image.isSelected()) {
            setBackgroundDrawableCompat(imageView, R.drawable.collage_selector_image_selected_background);
        } else {
            setBackgroundDrawableCompat(imageView, R.drawable.collage_selector_image_background);
        }

        if (image.getFilePath() != null && !image.getFilePath().isEmpty()) {
            Glide.with(context).load(image.getFilePath()).centerCrop().into(imageView);
        } else {
            imageView.setImageBitmap(null);
        }
    }

    public void clearImage(){
        if (imageView != null) {
           Glide.clear(imageView);
        }
    }

    private void setBackgroundDrawableCompat(View view, int resId) {
        // setBackground exists only from Jelly Bean on, so older devices take the deprecated
        // setBackgroundDrawable path with the same drawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackgroundDrawable(ContextCompat.getDrawable(context, resId));
        } else {
            view.setBackground(ContextCompat.getDrawable(context, resId));
        }
    }

    @Override
    public void onClick(View v) {
        // Both views share this handler, and the view id decides whether the tap selects or
        // removes the item at mPosition.
        switch (v.getId()) {
            case R.id.image_view:
                if (listener != null) {
                    listener.onImageClick(mPosition);
                }
                break;
            case R.id.remove_photo:
                if (listener != null) {
                    listener.onRemoveImage(mPosition);
                }
                break;
        }
    }
}
