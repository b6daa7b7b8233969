/*
 * Applies a chosen filter to the image, with a filter list built from the base bitmap and a
 * PhotoView previewing the result. onApply loads the bitmap into both views and loads the filters.
 * Selecting the original filter restores the base bitmap. Any other filter runs FilterApplyTask in
 * the background, and FilterSuccessHandler continues on the UI thread. commitResult compares the
 * previewed photo with the stored bitmap to decide whether to report a new image or cancel the
 * edit. A guide overlay appears on the first non-original selection and stays suppressed
 * afterwards through AppPreferences.
 */
package com.fennomex.camera.lite.edit.filter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import bolts.Task;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.common.util.ResourceHelper;
import com.fennomex.camera.lite.edit.base.BaseEditPanel;
import com.fennomex.camera.lite.edit.main.EditAnalytics;
import com.fennomex.camera.lite.listener.EditListener;
import com.fennomex.camera.lite.model.effect.filter.FilterEffect;
import com.fennomex.camera.lite.model.filter.helper.Filter;
import com.fennomex.camera.lite.model.filter.helper.FilterCatalog;
import com.fennomex.camera.lite.utils.AppPreferences;
import com.fennomex.camera.lite.views.FilterListEditView;
import com.fennomex.camera.lite.views.fancyAnimationView.GuideView;
import com.fennomex.camera.lite.widget.PhotoView;

public class FilterPanel extends BaseEditPanel implements EditListener.Listener {
    FilterListEditView filterList;
    PhotoView previewView;

    // Filter selected.
    private Filter selectedFilter = null;

    private GuideView guideView = null;

    Bitmap baseBitmap = null;

    private View contentView;

    /**
     * Set true by onApply and false by onHidden.
     */
    boolean filterApplied;


    @Override
    public boolean isSkippable() {
        return false;
    }

    private void showGuide() {
        // The null check stops a second guide from being built while one is still showing. The
        // preference written below stops it for later sessions.
        if (guideView == null) {
            GuideView.Builder builder = new GuideView.Builder((Activity) context);
            builder.setTargetView(previewView);
            builder.setAnimated(true);
            builder.setTitle(ResourceHelper.getString(R.string.edit_filter_guide_title));
            builder.setBackgroundColor(context.getResources().getColor(R.color.transparent_color));
            guideView = builder.build();
            guideView.setTitleVisible(true);
            guideView.setDismissible(false);
            guideView.show();
            // Remember that the guide was shown.
            AppPreferences.getInstance().setFilterGuideShown();
        }
    }

    @Override
    public View getRootView() {
        return contentView;
    }

    @Override
    public void bindListeners() {
        filterList.setEditViewLevel2Listener(levelTwoListener);
    }

    @Override
    public void onHidden() {
        // Hiding resets the list to its default filter and dismisses any open guide, so the next
        // showing starts clean.
        filterList.selectDefaultFilter();
        filterApplied = false;
        if (guideView != null) {
            guideView.dismiss();
            guideView = null;
        }
    }

    @Override
    public void commitResult() {
        selectedFilter = filterList.getSelectedFilterType();

        // Uses a reference comparison with the catalog's original filter, while onFilterSelected
        // uses equals.
        if (selectedFilter != FilterCatalog.originalFilter) {
            // Reports a result only when the preview holds a different bitmap object than the
            // stored one, so committing twice without a new selection reports once.
            if (previewView.getPhoto() != this.bitmap) {
                // User changes bitmap since the last call.
                this.bitmap = previewView.getPhoto();

                this.editListener.onEditApplied(getEditId(), this.bitmap);
                EditAnalytics.getInstance().logFeature("filter");
                EditAnalytics.getInstance().logFilterId("" + selectedFilter.id);
            }
        } else {
            // The original filter leaves the image unchanged.
            if (null != editListener) {
                editListener.onEditCancelled(getEditId());
            }
        }
    }

    @Override
    public void inflateInto(final ViewGroup container) {

        // When the view is not inflated, we inflate it and update the fields.
        if (contentView == null) {

            contentView = LayoutInflater.from(context).inflate(R.layout.edit_filter, container, false);
            container.addView(contentView);

            // Get all required views.
            filterList = contentView.findViewById(R.id.filter_control);
            previewView = contentView.findViewById(R.id.filter_preview);
            previewView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            filterList.setFilterType(1);
            filterList.setListener(this);
            filterList.setEditControlContainer(true);
            filterList.setViewVisibility(View.VISIBLE);
            // The touch listener is given this panel so it can act on the preview.
            previewView.setOnTouchListener(new FilterTouchListener(this));
        }
    }

    @Override
    public void onApply(final int editId, final Bitmap bitmap) {
        previewView.setPhoto(bitmap);
        filterList.setBaseBitmap(bitmap);

        filterList.loadFilters();
        // Posting defers FilterRenderTask until the preview has taken the new photo.
        previewView.post(new FilterRenderTask(this));

        filterApplied = true;
    }

    @Override
    public void onFilterSelected(final Filter filter) {
        if (filter.equals(FilterCatalog.originalFilter)) {
            // Restores the unfiltered bitmap into both the field and the preview. No background
            // work is needed.
            bitmap = filterList.getBaseBitmap();
            previewView.setPhoto(bitmap);
        } else {
            applyEffect(FilterCatalog.createFilterEffect(context, filter));
            // The guide is shown only while the preference says it has never been shown, so it
            // appears at most once across sessions.
            if (!AppPreferences.getInstance().isFilterGuideShown()) {
                showGuide();
            }
        }
    }

    @Override
    public void onFilterPreview(final Filter filter) {

    }

    private void applyEffect(final FilterEffect effect) {
        Task.callInBackground(new FilterApplyTask(this, effect)).
                onSuccess(new FilterSuccessHandler(this), Task.UI_THREAD_EXECUTOR);
    }


    @Override
    public Bundle saveState(Bundle bundle) {
        // selectedFilter is only assigned in commitResult, so nothing is saved before the first
        // commit.
        if (selectedFilter != null) {
            bundle.putInt("filter_id_l", selectedFilter.id);
        }
        return bundle;
    }

    @Override
    public int getTitleRes() {
        return R.string.filter;
    }

    @Override
    public int getIconRes() {
        return R.drawable.edit_icon_filter;
    }

    /**
     * Edit id 4 identifies this panel in onEditApplied and onEditCancelled.
     */
    @Override
    public int getEditId() {
        return 4;
    }
}
