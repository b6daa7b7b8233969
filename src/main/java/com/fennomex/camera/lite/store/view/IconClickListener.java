/*
 * A tap on the search icon submits the search; submitSearch's result is not used here.
 */
package com.fennomex.camera.lite.store.view;

import android.view.View;

final class IconClickListener implements View.OnClickListener {
    private final SearchBoxView view;

    IconClickListener(SearchBoxView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.submitSearch();
    }
}
