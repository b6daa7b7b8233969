/*
 * Handles the answer to a delete started from a StoreUgcOperation. Both outcomes first hide the
 * operation's loading dialog. Success then finishes its activity; failure shows a short
 * load-failed toast and leaves the page open.
 */
package com.fennomex.camera.lite.store.ugc.menu;

import android.widget.Toast;

import com.fennomex.camera.lite.query.DataQuery;
import com.fennomex.camera.lite.store.R;

/** Result of deleting a material from its detail page: the page closes on success. */
final class DeleteMomentCallback implements DataQuery.DataQueryCallback<Boolean> {
    private final StoreUgcOperation operation;
    private final long artifactId;

    DeleteMomentCallback(StoreUgcOperation operation, long artifactId) {
        this.operation = operation;
        this.artifactId = artifactId;
    }

    @Override
    public void onSuccess(Boolean result) {
        StoreUgcOperation.hideLoadingDialogOf(operation);
        // The isFinishing check skips a second finish when the page is already closing.
        if (!operation.getActivity().isFinishing()) operation.getActivity().finish();
    }

    @Override
    public void onFailure(int code, String message) {
        StoreUgcOperation.hideLoadingDialogOf(operation);
        Toast.makeText(operation.getActivity(), R.string.store_load_failed, Toast.LENGTH_SHORT).show();
    }
}
