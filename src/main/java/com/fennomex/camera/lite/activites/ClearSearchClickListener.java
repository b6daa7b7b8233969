package com.fennomex.camera.lite.activites;

import android.view.View;
import android.widget.EditText;

import com.fennomex.camera.lite.R;

/** Empties the search box; the text watcher then resets the search. */
class ClearSearchClickListener implements View.OnClickListener {
    private final TagPickActivity activity;

    ClearSearchClickListener(TagPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((EditText) activity.findCachedViewById(R.id.search_text_input_edt)).setText("");
    }
}
