/*
 * Empties the search box and hides the tapped view. Unlike cancelling, it keeps focus, keyboard
 * and search mode.
 */
package com.fennomex.camera.lite.materialugc.activities;

import android.view.View;
import android.widget.EditText;

import com.fennomex.camera.lite.materialugc.R;

final class ClearTextClickListener implements View.OnClickListener {
    private final TopicPickActivity activity;

    ClearTextClickListener(TopicPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((EditText) activity.getCachedView(R.id.search_text_input_edt)).setText("");
        v.setVisibility(View.GONE);
    }
}
