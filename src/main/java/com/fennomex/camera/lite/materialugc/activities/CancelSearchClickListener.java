/*
 * Returns the topic picker from search mode to its recommended view in one tap. The input is
 * emptied and unfocused, the keyboard closes, and the tip and result list are hidden.
 */
package com.fennomex.camera.lite.materialugc.activities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.fennomex.camera.lite.materialugc.R;

/** Leaves search mode: clears the text, hides the keyboard and shows the recommended topics again. */
final class CancelSearchClickListener implements View.OnClickListener {
    private final TopicPickActivity activity;

    CancelSearchClickListener(TopicPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditText input = (EditText) activity.getCachedView(R.id.search_text_input_edt);
        input.setText("");
        // Hides the cursor that SearchBoxClickListener shows when search starts.
        input.setCursorVisible(false);
        input.clearFocus();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(input.getWindowToken(), 0);
        // Hides the tapped view itself.
        v.setVisibility(View.GONE);
        activity.getCachedView(R.id.search_tip_ly).setVisibility(View.GONE);
        activity.getCachedView(R.id.topic_search_result_rv).setVisibility(View.GONE);
        // Shown last, after the search views are gone, so the recommended topics take their place.
        activity.getCachedView(R.id.topic_recommend_ly).setVisibility(View.VISIBLE);
    }
}
