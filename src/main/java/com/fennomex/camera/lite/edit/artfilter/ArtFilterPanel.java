/*
 * Runs the art filter tool inside the editor. The filter list reports a picked filter, and the
 * panel checks two flags and the user's consent before applyFilter opens a loading dialog and
 * hands the work to the show view with an ArtFilterApplyCallback. That callback clears the
 * applying flag, shows the result or a fail or retry dialog, and updates applyEnabled. The retry
 * dialog's answers come back through onDialogAction and onDialogDismiss, which either try the same
 * filter again or leave the tool.
 */
package com.fennomex.camera.lite.edit.artfilter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.artfilter.ArtFilterShowView;
import com.fennomex.camera.lite.edit.base.BaseEditPanel;
import com.fennomex.camera.lite.edit.main.EditAnalytics;
import com.fennomex.camera.lite.listener.EditListener;
import com.fennomex.camera.lite.model.filter.helper.Filter;
import com.fennomex.camera.lite.views.EditWaterMarkStyleView;
import com.fennomex.camera.lite.views.FilterListView;
import com.fennomex.camera.lite.views.LoadingDialogFragment;
import com.fennomex.camera.lite.widget.ConfirmDialog;

import app.consent.GdprConsent;

public class ArtFilterPanel extends BaseEditPanel implements EditListener.Listener, ConfirmDialog.Listener {

    FilterListView filterListView;
    ArtFilterShowView filterShowView;
    /**
     * True from applyFilter until the callback reports back; while it is set, tryApplyFilter
     * ignores new picks.
     */
    boolean applying = false;
    /**
     * Set to false by the callback when the result bitmap is null, and set back to true by
     * handleBack.
     */
    boolean applyEnabled = true;


    private View rootView;
    private Filter selectedFilter;

    /**
     * Called on every onApply, so the list starts fresh each time; the save button stays disabled
     * until a successful result turns it on.
     */
    private void setupFilterList() {
        filterListView.resetToDefault();
        filterListView.setViewVisibility(View.VISIBLE);
        filterListView.setFilterType(2);
        filterListView.loadFilters();
        filterListView.setListener(this);
        filterListView.setSaveButtonEnabled(false);
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public int getToolId() {
        // Sent with results and exits so the editor knows which tool reported.
        return 10;
    }

    @Override
    public int getTitleRes() {
        return R.string.art_filter;
    }

    @Override
    public int getIconRes() {
        return R.drawable.edit_icon_art_filter;
    }

    @Override
    public void bindListeners() {
        filterListView.setEditViewLevel2Listener(levelTwoListener);
    }

    @Override
    public void onHidden() {
        // Runs only when BaseEditPanel.hide finds the root view visible.
        filterShowView.reset();
        filterListView.setViewVisibility(View.GONE);
    }

    @Override
    public void commitResult() {
        // Stores the filtered image in the inherited bitmap field and hands it to the editor with
        // this tool's id.
        bitmap = filterShowView.getFilteredBitmap();
        filterShowView.reset();
        editListener.onEditResult(getToolId(), bitmap);
        EditAnalytics.getInstance().logToolSaved("art_filter");
    }

    /**
     * After a failed apply, back only restores applyEnabled. Otherwise it cancels whatever task
     * the show view has pending.
     */
    public void handleBack() {
        if (applyEnabled) {
            filterShowView.cancelPendingTask();
        } else {
            applyEnabled = true;
        }
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void onApply(int toolId, Bitmap input) {
        // When filters are unsupported, only the fail dialog is shown and nothing else is set up.
        if (!filterShowView.isAvailable()) {
            showFailDialog(context.getResources().getString(R.string.art_filter_not_supported));
            return;
        }
        filterShowView.hideAlphaControls();
        setupFilterList();
        filterShowView.setSourceBitmap(input, true);
        // Revert flags.
        applying = false;
        // With no selection, picking the same filter as in an earlier session is not dropped by
        // the selectedFilter == filter check in tryApplyFilter.
        selectedFilter = null;
    }

    @Override
    public void inflateInto(final ViewGroup container) {
        // Inflates once; later attach calls keep the views already found.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.activity_art_filter_preview, container, false);
            container.addView(rootView);
            filterShowView = rootView.findViewById(R.id.art_filter_show_view);
            filterListView = rootView.findViewById(R.id.filter_list_view);
            filterListView.setEditControlContainer(true);
            // The watermark entry opens from the watermark on the photo and sets it on save.
            final EditWaterMarkStyleView watermarkView = rootView.findViewById(R.id.editWaterMarkView);
            filterShowView.setOnWatermarkClickListener(v -> watermarkView.setVisibility(View.VISIBLE));
            watermarkView.setSaveListerner(() -> {
                // Hidden first: the hide keeps the typed text, which getText then answers.
                watermarkView.setVisibility(View.GONE);
                filterShowView.setWatermarkText(watermarkView.getText());
            });
        }
    }

    /**
     * At most one fail dialog is shown at a time, because an existing fragment with this tag skips
     * creating another. It is built with the value 4, the same value onDialogAction handles by
     * exiting.
     */
    void showFailDialog(String message) {
        FragmentTransaction ft = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
        Fragment prev = ((AppCompatActivity) context).getSupportFragmentManager().findFragmentByTag("ArtFilterFailDialog");
        if (prev == null) {
            String title = context.getResources().getString(R.string.art_filter_fail_dialog_title);
            String confirm = context.getResources().getString(R.string.ok);
            ConfirmDialog.newInstance(context, title, message, 4, null, confirm, false, true).show(ft, "ArtFilterFailDialog");
        }

    }

    /**
     * Built with the value -1, which onDialogAction treats as retry and onDialogDismiss treats as
     * leaving the tool. This panel is registered as the dialog's listener.
     */
    final void showRetryDialog() {
        FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
        final String title = context.getString(R.string.art_filter_fail_dialog_title);
        final String message = context.getString(R.string.art_filter_request_error_msg);
        final String confirmTitle = context.getString(R.string.confirm);
        final String cancelTitle = context.getString(R.string.camera_internal_cancel);
        ConfirmDialog dialog = ConfirmDialog.newInstance(context, title, message, -1, cancelTitle, confirmTitle, true, true);
        dialog.setListener(this);
        dialog.show(fm, "confirmDialog");
    }

    void applyFilter(Filter filter, boolean manual) {
        selectedFilter = filter;
        // Both flags are set before the loading dialog is shown, so a second pick made while the
        // dialog opens is already ignored.
        applying = true;
        EditAnalytics.getInstance().logFilterApplied("" + filter.id);
        String applyTip = context.getResources().getString(R.string.applying_filter);
        FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
        // The callback finds this dialog by the same tag, so the two strings must match.
        LoadingDialogFragment.newInstance(applyTip).show(fm, "AsyncTransactionDialog");
        filterShowView.applyFilter(filter, new ArtFilterApplyCallback(this), manual);
    }

    private void tryApplyFilter(Filter filter, boolean manual) {
        // Skips a pick while an apply is still in flight, and skips picking the filter that is
        // already selected.
        if (applying || selectedFilter == filter) {
            return;
        }
        // Without consent for these two ids, the consent page opens and the AnalyticsTracker built
        // with this filter and flag is passed to it. With consent, the filter applies straight
        // away.
        if (!GdprConsent.hasConsent(context, "FM_277", "MD_149")) {
            GdprConsent.showConsent(context, null, "gdpr_feature_art_filter", "FM_277", "MD_149", new AnalyticsTracker(this, filter, manual));
        } else {
            applyFilter(filter, manual);
        }
    }

    @Override
    public void onFilterSelected(Filter filter) {
        tryApplyFilter(filter, false);
    }

    @Override
    public void onFilterPreview(Filter filter) {

    }

    @Override
    public void onDialogAction(int action) {
        switch (action) {
            case -1: {
                // The selection is cleared before calling tryApplyFilter, because that method
                // would return early if selectedFilter still equalled this filter. The retry runs
                // with manual set to true.
                final Filter filter = selectedFilter;
                selectedFilter = null;
                tryApplyFilter(filter, true);
                break;
            }
            case 4: {
                if (editListener != null) {
                    // Leaves the tool without committing a result.
                    editListener.onEditExit(getToolId());
                }
                break;
            }
        }
    }

    @Override
    public void onDialogDismiss(int from) {
        // Only the retry dialog's value -1 leads here to clearing the selection and leaving the
        // tool.
        if (from == -1) {
            selectedFilter = null;
            if (editListener != null) {
                editListener.onEditExit(getToolId());
            }
        }
    }
}
