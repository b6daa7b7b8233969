/*
 * Binds one filter entry of a list to a row that shows the filter's name, a thumbnail, a highlight
 * badge and a selected mark, and passes taps to a FilterChangeListener. bindItem stores the filter
 * and picks the text colour from textDark. It then loads the thumbnail through Glide, from a
 * drawable resource or an online preview path, or renders it from a given bitmap with
 * ThumbnailLoadTask in the background and applies it on the UI thread through
 * ThumbnailLoadSuccess. updateSelection refreshes only the selection and badge state. onClick acts
 * on whatever filter the last bind stored.
 */
package com.fennomex.camera.lite.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bolts.Task;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fennomex.camera.lite.listener.FilterChangeListener;
import com.fennomex.camera.lite.model.ListItem;
import com.fennomex.camera.lite.model.item.FilterItem;
import com.fennomex.camera.lite.model.filter.helper.Filter;
import com.fennomex.camera.lite.utils.AppPreferences;
import com.fennomex.camera.lite.utils.ClickUtils;

public class FilterViewHolder extends BaseViewHolder implements View.OnClickListener {

    ImageView thumbnailImage;
    private TextView nameText;
    private ImageView thumbnailBg;
    private ImageView selectedMark;
    /**
     * Null until bindItem or updateSelection runs; onClick checks it, so a tap before any bind
     * does nothing.
     */
    private FilterChangeListener listener = null;
    private Filter filter = null;
    Context context = null;
    /**
     * Read only inside bindItem, so setTextDark must be called before binding for the colour to
     * apply.
     */
    private boolean textDark;

    public FilterViewHolder(View itemView, FilterChangeListener listener) {
        super(itemView);
        this.context = itemView.getContext();
        this.listener = listener;
        thumbnailImage = itemView.findViewById(R.id.filterThumbnailImage);
        thumbnailBg = itemView.findViewById(R.id.filterThumbnailImage_bg);
        selectedMark = itemView.findViewById(R.id.filterThumbnailImage_bg_choose);
        nameText = itemView.findViewById(R.id.filterName);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Taps that ClickUtils.isNotFastClick rejects are dropped before any filter logic runs.
        if (!ClickUtils.isNotFastClick()) {
            return;
        }
        if (filter != null) {
            // Tapping FlashEye clears its "new" preference, so the next bind or selection update
            // hides its badge.
            if ("FlashEye".equals(filter.name)) {
                if (AppPreferences.getInstance().isFlashEyeNew()) {
                    AppPreferences.getInstance().setFlashEyeNew(false);
                }
            }
            if (listener != null) {
                listener.onFilterSelected(filter);
            }
        }
    }

    public void setTextDark(boolean textDark) {
        this.textDark = textDark;
    }

    @Override
    public void clearThumbnail() {
        if (thumbnailImage != null) {
            thumbnailImage.setImageBitmap(null);
        }
    }

    @Override
    public void bindItem(ListItem item, Object data, Bitmap bitmap) {
        FilterItem filterItem = (FilterItem) item;
        this.filter = filterItem.filter;
        String name = filter.name;
        nameText.setText(name);
        // Dark mode uses a translucent black; otherwise the name is opaque white.
        if(textDark){
            nameText.setTextColor(Color.parseColor("#B2000000"));
        }else{
            nameText.setTextColor(Color.parseColor("#FFFFFF"));
        }
        boolean isThumbnail = filterItem.isThumbnail;
        // The badge shows while FlashEye is still flagged new, or for any filter marked
        // isNewResource; updateSelectedState repeats this rule so selection changes keep it
        // current.
        if ("FlashEye".equals(name) && AppPreferences.getInstance().isFlashEyeNew()) {
            thumbnailBg.setVisibility(View.VISIBLE);
        } else if(filter.isNewResource){
            thumbnailBg.setVisibility(View.VISIBLE);
        } else {
            thumbnailBg.setVisibility(View.GONE);
        }
        if (isThumbnail) {
            // fromSource 0 loads a bundled drawable whose id comes from item.resId, and 1 loads
            // filter.onLinePreviewPath. Other values load nothing here.
            int i = filter.fromSource;
            if (i == 0) {
                int resId = Integer.valueOf(item.resId);
                loadResourceThumbnail(thumbnailImage, resId);
            } else if (i == 1) {
                // Online previews keep Glide's full disk cache but skip the memory cache, unlike
                // the resource thumbnails in loadResourceThumbnail.
                Glide.with(context).load(filter.onLinePreviewPath).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(thumbnailImage);
            }
        } else {
            loadPreview(filter, bitmap);
        }
        // data must be the currently selected, non-null Filter: it is cast, and then equals is
        // called on it.
        updateSelectedState(item, (Filter) data);
    }

    @Override
    public void updateSelection(ListItem item, Object data) {
        // Swaps in the new filter without reloading the name or thumbnail, so the row must already
        // be bound to it.
        this.filter = ((FilterItem) item).filter;
        updateSelectedState(item, (Filter) data);
    }

    private void updateSelectedState(ListItem item, Filter currSelectedFilter) {
        if (currSelectedFilter.equals(((FilterItem) item).filter)) {
            selectedMark.setVisibility(View.VISIBLE);
            nameText.setAlpha(1f);
        } else {
            selectedMark.setVisibility(View.GONE);
            nameText.setAlpha(0.5f);
        }

        // Uses the filter field, so callers set it before this runs.
        if ("FlashEye".equals(filter.name) && AppPreferences.getInstance().isFlashEyeNew()) {
            thumbnailBg.setVisibility(View.VISIBLE);
        } else if(filter.isNewResource) {
            thumbnailBg.setVisibility(View.VISIBLE);
        } else {
            thumbnailBg.setVisibility(View.GONE);
        }
    }

    private void loadPreview(Filter filter, Bitmap bitmap) {
        // Both sides come from the same dimension, so the preview is square.
        int previewW = context.getResources().getDimensionPixelSize(R.dimen.filter_thumbnail_size);
        int previewH = context.getResources().getDimensionPixelSize(R.dimen.filter_thumbnail_size);
        // The task receives height before width. The success handler is forced onto the UI thread
        // because it touches views.
        Task.callInBackground(new ThumbnailLoadTask(this, filter, previewH, previewW, bitmap))
                .onSuccess(new ThumbnailLoadSuccess(this), Task.UI_THREAD_EXECUTOR);
    }

    private void loadResourceThumbnail(ImageView view, int resId) {
        Glide.with(context).load(resId).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).into(view);
    }
}
