/*
 * Only afterTextChanged does work. After each edit it looks up the clear view in SearchBoxView,
 * makes it visible when there is any text, and sets it to gone when the box is empty, which frees
 * its space.
 */
package com.fennomex.camera.lite.store.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.fennomex.camera.lite.store.R;

/** Shows the clear button only while there is text. */
final class SearchTextWatcher implements TextWatcher {
    private final SearchBoxView view;

    SearchTextWatcher(SearchBoxView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        view.findViewById(R.id.search_box_clear_view).setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
