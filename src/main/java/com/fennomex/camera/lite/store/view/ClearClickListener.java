/*
 * Tapping clear empties the search box, then raises the keyboard so the user can type again.
 */
package com.fennomex.camera.lite.store.view;

import android.view.View;

final class ClearClickListener implements View.OnClickListener {
    private final SearchBoxView view;

    ClearClickListener(SearchBoxView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.clearSearch();
        view.showKeyboard();
    }
}
