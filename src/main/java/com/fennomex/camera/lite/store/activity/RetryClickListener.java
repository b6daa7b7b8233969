/*
 * Retry click that puts the error view back into its loading state and asks the presenter to load
 * again. Each step is skipped if its part is not set yet.
 */
package com.fennomex.camera.lite.store.activity;

import android.view.View;

/** Retry after the store home failed to load. */
final class RetryClickListener implements View.OnClickListener {
    private final SolidStoreActivity activity;

    RetryClickListener(SolidStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.getLoadErrorView() != null) activity.getLoadErrorView().setLoading(true);
        if (activity.getPresenter() != null) activity.getPresenter().loadData();
    }
}
