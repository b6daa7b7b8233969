package com.fennomex.camera.lite.edit.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A label over the sticker canvas; shown again on refresh, hidden while the user edits.
 */
public class TagView extends TextView {
    public TagView(Context context) {
        super(context);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refresh() {
        setVisibility(getText().length() > 0 ? VISIBLE : GONE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
