/*
 * Lets the user slide the layout vertically by changing translationY between 0 (open) and 60% of
 * its height (folded). onInterceptTouchEvent takes a gesture from the children only after it moves
 * past the touch slop. onTouchEvent then follows the finger, and on release animates to the nearer
 * end and tells the listener when the state changes. setDragEnable(false) turns all of this off.
 */
package com.fennomex.camera.lite.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A panel at the bottom of the screen the user drags up to open (state 1) or down to fold
 * (state 0); it settles to the nearer state.
 */
public class DragFrameLayout extends FrameLayout {

    public interface OnStateChangeListener {
        void onStateChanged(int state);
    }

    private final int touchSlop;
    private boolean dragEnable = true;
    private OnStateChangeListener listener;
    private float downY;
    private float startTranslation;
    private boolean dragging;
    /**
     * Starts at 1 (open) and changes only when a gesture is released.
     */
    private int state = 1;

    public DragFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDragEnable(boolean enable) {
        dragEnable = enable;
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    private float foldedTranslation() {
        // For example, a 500 px tall panel folds to a 300 px offset.
        return getHeight() * 0.6f;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!dragEnable) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getRawY();
            // The down position is also recorded here, because when a child consumes the DOWN,
            // onTouchEvent never receives it.
            startTranslation = getTranslationY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getRawY() - downY) > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragEnable) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                startTranslation = getTranslationY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The offset is clamped to between 0 and the folded offset. For example, with
                // height 500, start 0 and the finger moved 400 px down, the offset is 300.
                setTranslationY(Math.max(0, Math.min(foldedTranslation(), startTranslation + ev.getRawY() - downY)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The nearer end wins. At height 500 the panel folds at 300, so a release below
                // 150 opens (1) and 150 or more folds (0).
                int next = getTranslationY() < foldedTranslation() / 2 ? 1 : 0;
                animate().translationY(next == 1 ? 0 : foldedTranslation()).setDuration(200).start();
                dragging = false;
                if (next != state) {
                    state = next;
                    if (listener != null) {
                        listener.onStateChanged(state);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
