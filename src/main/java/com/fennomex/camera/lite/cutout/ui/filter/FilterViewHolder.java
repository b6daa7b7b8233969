/*
 * One tile in the filter list, showing the filter's name on its group colour, an icon and a
 * selection mark, and reporting clicks to the listener. The icon is either a bundled drawable or
 * an online preview loaded through Glide. When the item asks for no preview and a base bitmap is
 * present, the icon is instead a thumbnail rendered off the UI thread and posted back. bind sets
 * everything, while bindSelection refreshes only the stored filter and the mark.
 */
package com.fennomex.camera.lite.cutout.ui.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bolts.Task;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fennomex.camera.lite.listener.FilterChangeListener;
import com.fennomex.camera.lite.model.ListItem;
import com.fennomex.camera.lite.model.filter.helper.Filter;
import com.fennomex.camera.lite.utils.AppPreferences;
import com.fennomex.camera.lite.utils.ClickUtils;
import com.fennomex.camera.lite.views.BaseViewHolder;

public class FilterViewHolder extends BaseViewHolder implements View.OnClickListener {
    ImageView iconView;
    private ImageView selectView;
    private TextView nameView;
    private FilterChangeListener clickListener = null;
    private Filter filter = null;
    Context context = null;


    public FilterViewHolder(final View view, FilterChangeListener listener) {
        super(view);
        this.context = view.getContext();
        this.clickListener = listener;
        iconView = (ImageView) view.findViewById(R.id.iv_icon_view);
        selectView = (ImageView) view.findViewById(R.id.iv_icon_select_view);
        nameView = (TextView) view.findViewById(R.id.tv_name_view);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // When ClickUtils.canClick returns false, the tap is dropped without notifying anyone.
        if (!ClickUtils.canClick()) {
            return;
        }
        if (filter != null) {
            // Tapping FlashEye also clears its "new" flag in the preferences.
            if ("FlashEye".equals(filter.name)) {
                if (AppPreferences.getInstance().isFlashEyeNew()) {
                    AppPreferences.getInstance().setFlashEyeNew(false);
                }
            }
            if (clickListener != null) {
                clickListener.onFilterChanged(filter);
            }
        }
    }

    @Override
    public void bind(ListItem item, Object extra, Bitmap baseBitmap) {
        FilterListItem fol = (FilterListItem) item;
        filter = fol.filter;
        String name = filter.name;
        nameView.setText(name);
        nameView.setBackgroundColor(fol.labelColor);
        if (fol.usePreview) {
            iconView.setTag(null);
            // fromSource 0 loads the bundled drawable and 1 loads the online preview. Any other
            // value leaves the previous icon in place.
            if (filter.fromSource == 0) {
                int resId = item.iconResId;
                loadResourceIcon(iconView, resId);
            } else if (filter.fromSource == 1) {
                Glide.with(context)
                        .load(filter.onLinePreviewPath)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true)
                        .into(iconView);
            }
        } else {
            // The tag holds the filter id only while the icon may be a rendered thumbnail. Every
            // branch that loads a static icon clears it.
            iconView.setTag(filter.id);
            if (baseBitmap == null) {
                iconView.setTag(null);
                if (filter.fromSource == 0) {
                    int resId = item.iconResId;
                    loadResourceIcon(iconView, resId);
                } else if (filter.fromSource == 1) {
                    Glide.with(context)
                            .load(filter.onLinePreviewPath)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true)
                            .into(iconView);
                }
            } else {
                showThumbnail(filter, baseBitmap);
            }
        }
        // extra must be a non-null Filter, because updateSelection calls equals on it.
        updateSelection(item, (Filter) extra);
    }

    @Override
    public void bindSelection(ListItem item, Object extra) {
        // The filter field is updated as well, so a later click reports the filter at the row's
        // current position.
        filter = ((FilterListItem) item).filter;
        updateSelection(item, (Filter) extra);
    }

    public void setEnabledState(boolean enabled) {
    }

    private void updateSelection(ListItem item, Filter selectedFilter) {
        if (selectedFilter.equals(((FilterListItem) item).filter)) {
            selectView.setSelected(true);
        } else {
            selectView.setSelected(false);
        }
    }

    @Override
    public void recycle() {
    }

    private void showThumbnail(Filter filter, Bitmap baseBitmap) {
        final int w = context.getResources().getDimensionPixelSize(R.dimen.filter_thumbnail_size);
        final int h = context.getResources().getDimensionPixelSize(R.dimen.filter_thumbnail_size);
        // The unfiltered base bitmap is shown at once, until the rendered thumbnail arrives.
        iconView.setImageBitmap(baseBitmap);
        // The callable runs on a background thread with a square size taken from
        // filter_thumbnail_size. The continuation runs on the UI thread, and only if that task
        // succeeded.
        Task.callInBackground(new ThumbnailCallable(this, filter, w, h, baseBitmap)).onSuccess(new ThumbnailContinuation(this, filter), Task.UI_THREAD_EXECUTOR);
    }


    private void loadResourceIcon(ImageView iconView, int localDrawableId) {
        // Unlike online previews, bundled icons may stay in Glide's memory cache.
        Glide.with(context)
                .load(localDrawableId)
                .asBitmap()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .into(iconView);
    }
}
