package com.fennomex.camera.lite.edit.warp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows the warp strength as a percentage while it is being changed.
 */
public class ProgressShowView extends TextView {
    public ProgressShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        setText(progress + "%");
    }
}
