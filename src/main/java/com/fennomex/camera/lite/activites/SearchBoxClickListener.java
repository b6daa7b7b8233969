/*
 * Puts the tag search box into typing mode when it is tapped. It reads views through the
 * activity's findCachedViewById and asks the system input service to show the keyboard.
 */
package com.fennomex.camera.lite.activites;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.fennomex.camera.lite.R;

/** Starts typing: cursor and keyboard on, the cancel action shown, the mission row hidden. */
class SearchBoxClickListener implements View.OnClickListener {
    private final TagPickActivity activity;

    SearchBoxClickListener(TagPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The cast assumes search_text_input_edt is an EditText in the activity's layout.
        EditText input = (EditText) activity.findCachedViewById(R.id.search_text_input_edt);
        input.setCursorVisible(true);
        // The box takes focus first because showSoftInput only attaches the keyboard to a focused
        // view.
        input.requestFocus();
        activity.findCachedViewById(R.id.tag_search_cancel_tv).setVisibility(View.VISIBLE);
        activity.findCachedViewById(R.id.rl_mission).setVisibility(View.GONE);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, and then the keyboard is simply not shown.
        if (imm != null) {
            imm.showSoftInput(input, 0);
        }
    }
}
