package com.fennomex.camera.lite.store.activity;

import com.fennomex.camera.lite.store.view.SearchBoxView;

/** The search box's own back button closes it like Back does. */
final class SearchBoxCancelListener implements SearchBoxView.ICancelSearchListener {
    private final SolidStoreActivity activity;

    SearchBoxCancelListener(SolidStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearchCancel() {
        activity.onBackPressed();
    }
}
