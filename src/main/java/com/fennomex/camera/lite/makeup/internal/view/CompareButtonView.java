/*
 * Image button that turns touch into compare events. Pressing down marks it pressed and reports
 * true. Lifting or a cancelled gesture clears the pressed state and reports false.
 */
package com.fennomex.camera.lite.makeup.internal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Hold-to-compare button: reports press and release, so the original can be shown meanwhile.
 */
public class CompareButtonView extends ImageView {
    public interface CompareListener {
        void onCompare(boolean pressed);
    }

    private CompareListener listener;

    public CompareButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(CompareListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Move events are ignored; without a listener even the pressed state stays unchanged.
        if (listener != null && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL)) {
            setPressed(action == MotionEvent.ACTION_DOWN);
            listener.onCompare(action == MotionEvent.ACTION_DOWN);
        }
        // Consumes every touch so the gesture's UP or CANCEL reaches this view; since super is
        // never called, no click is performed.
        return true;
    }
}
