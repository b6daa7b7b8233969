/*
 * Reports the search key as handled only when submitSearch returns true. Other actions, and a
 * refused submit, fall through to the default editor handling.
 */
package com.fennomex.camera.lite.store.view;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/** The keyboard's search key submits the search. */
final class EditorActionListener implements TextView.OnEditorActionListener {
    private final SearchBoxView view;

    EditorActionListener(SearchBoxView view) {
        this.view = view;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return actionId == EditorInfo.IME_ACTION_SEARCH && view.submitSearch();
    }
}
