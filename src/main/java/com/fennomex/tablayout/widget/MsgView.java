/* The app's tab-layout widgets: the small badge shown on a tab. */
package com.fennomex.tablayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MsgView extends TextView {
    public MsgView(Context context) {
        super(context);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
