/*
 * Moves itself down through translationY as the user drags, limited to half its height, and
 * reports each offset with the expanded flag. Interception starts only after 24 raw pixels of
 * vertical movement. onTouchEvent follows the finger through moveTo and, on release, uses
 * setExpanded to snap to the nearer end. setExpanded can also be called directly, which jumps
 * without animation.
 */
package com.fennomex.camera.lite.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A bottom drawer: its content can be dragged down to half its height (collapsed) or up again
 * (expanded); the listener hears every offset, 0 when fully up.
 */
public class DragViewLayout extends LinearLayout {
    public interface OnStateChangeListener {
        void onStateChanged(boolean expanded, int offset);
    }

    private OnStateChangeListener listener;
    private boolean dragEnable = true;
    /**
     * During a drag this keeps its value from the last setExpanded, so offsets reported mid-drag
     * carry the earlier state.
     */
    private boolean expanded = true;
    private float downY;
    private float startOffset;

    public DragViewLayout(Context context) {
        this(context, null);
    }

    public DragViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addContentView(View view) {
        addView(view);
    }

    public void setDragEnable(boolean enable) {
        dragEnable = enable;
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // getHeight() is 0 before layout, so collapsing at that point also gives offset 0.
        moveTo(expanded ? 0 : getHeight() / 2f);
    }

    private void moveTo(float offset) {
        setTranslationY(offset);
        if (listener != null) {
            listener.onStateChanged(expanded, Math.round(offset));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!dragEnable) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getRawY();
            startOffset = getTranslationY();
            // The DOWN is never intercepted, so children still get taps; only the start point is
            // recorded for a later MOVE.
            return false;
        }
        // 24 is a raw pixel count, not dp or touch slop, so the physical distance needed varies
        // with screen density.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getRawY() - downY) > 24;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragEnable) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                startOffset = getTranslationY();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(Math.max(0, Math.min(getHeight() / 2f, startOffset + event.getRawY() - downY)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The snap threshold is half the travel. At height 400 the travel is 200, so a
                // release below 100 expands and 100 or more collapses to 200.
                setExpanded(getTranslationY() < getHeight() / 4f);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
