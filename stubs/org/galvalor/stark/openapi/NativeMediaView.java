// Stand-in for the ad mediation SDK's media view: the container the ad's main image goes into.
package org.galvalor.stark.openapi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeMediaView extends FrameLayout {
    public NativeMediaView(Context context) {
        super(context);
    }

    public NativeMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
