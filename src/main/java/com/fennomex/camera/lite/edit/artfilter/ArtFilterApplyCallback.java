package com.fennomex.camera.lite.edit.artfilter;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.artfilter.ArtFilterShowView;
import com.fennomex.camera.lite.views.LoadingDialogFragment;

/**
 * Receives the result of one request started by ArtFilterPanel.applyFilter and updates the panel's
 * flags, dialogs and views.
 */
class ArtFilterApplyCallback implements ArtFilterShowView.FilterApplyCallback {

    final ArtFilterPanel panel;

    ArtFilterApplyCallback(ArtFilterPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onFilterApplied(Bitmap bitmap, boolean retryable) {
        // Cleared on both paths so tryApplyFilter accepts the next request.
        panel.applying = false;
        if (bitmap == null) {
            // While false, the next handleBack only sets this back to true instead of cancelling a
            // pending task.
            panel.applyEnabled = false;
            LoadingDialogFragment asyncTransactionDialog = (LoadingDialogFragment) ((AppCompatActivity) panel.context).getSupportFragmentManager().findFragmentByTag("AsyncTransactionDialog");
            if (asyncTransactionDialog != null && asyncTransactionDialog.isAdded()) {
                asyncTransactionDialog.dismissDialog();
            }
            if (retryable) {
                panel.showRetryDialog();
            } else {
                panel.showFailDialog(panel.context.getString(R.string.art_filter_fail_dialog_description));
            }
        } else {
            LoadingDialogFragment asyncTransactionDialog = (LoadingDialogFragment) ((AppCompatActivity) panel.context).getSupportFragmentManager().findFragmentByTag("AsyncTransactionDialog");
            // The result is shown only while the loading dialog is still there (not cancelled; it
            // may not have drawn yet, or the consent page may cover the editor); otherwise the
            // mask is not set and Apply stays disabled.
            if (asyncTransactionDialog != null && asyncTransactionDialog.isAdded()) {
                panel.filterShowView.setFilterMaskBitmap(bitmap);
                panel.filterShowView.showAdjustGuide();
                panel.filterListView.setSaveButtonEnabled(true);
                asyncTransactionDialog.showSuccess();
                panel.filterShowView.showAlphaBar();
                // The tick shows a moment, then the dialog goes (as the editor's save dialog does).
                panel.filterShowView.postDelayed(() -> {
                    if (asyncTransactionDialog.isAdded()) {
                        asyncTransactionDialog.dismissDialog();
                    }
                }, 1200);
            }
        }

    }
}
