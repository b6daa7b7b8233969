package com.fennomex.camera.lite.camera.complete.page;

import android.view.MotionEvent;

/** A page that watches every touch of its activity. */
public interface TouchDispatchable {
    boolean dispatchTouchEvent(MotionEvent event);
}
