/*
 * Puts the topic picker into search mode when the search box is tapped. It shows the cursor and
 * cancel control and opens the keyboard.
 */
package com.fennomex.camera.lite.materialugc.activities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.fennomex.camera.lite.materialugc.R;

/** Tap on the search box: search mode (cursor, keyboard, cancel button). */
final class SearchBoxClickListener implements View.OnClickListener {
    private final TopicPickActivity activity;

    SearchBoxClickListener(TopicPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditText input = (EditText) activity.getCachedView(R.id.search_text_input_edt);
        input.setCursorVisible(true);
        // Focus comes before showSoftInput, which opens the keyboard only for the focused view.
        input.requestFocus();
        // CancelSearchClickListener undoes these steps.
        activity.getCachedView(R.id.topic_search_cancel_tv).setVisibility(View.VISIBLE);
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(input, 0);
    }
}
