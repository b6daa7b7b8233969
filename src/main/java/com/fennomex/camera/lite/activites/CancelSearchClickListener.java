/*
 * Handles a tap on the search cancel view, which hides itself. The mission row comes back only
 * when TagPickActivity.getMission returns non-null.
 */
package com.fennomex.camera.lite.activites;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.fennomex.camera.lite.R;

/** Ends the search: box emptied, keyboard and cancel action hidden, mission row back if any. */
class CancelSearchClickListener implements View.OnClickListener {
    private final TagPickActivity activity;

    CancelSearchClickListener(TagPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TagPickActivity.setSearching(activity, false);
        EditText input = (EditText) activity.findCachedViewById(R.id.search_text_input_edt);
        input.setCursorVisible(false);
        v.setVisibility(View.GONE);
        // Setting the empty string fires any TextWatcher attached to the box.
        input.setText("");
        // The window token ties the hide request to the search box's window; a null
        // InputMethodManager simply skips this step.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
        if (TagPickActivity.getMission(activity) != null) {
            activity.findCachedViewById(R.id.rl_mission).setVisibility(View.VISIBLE);
        }
    }
}
