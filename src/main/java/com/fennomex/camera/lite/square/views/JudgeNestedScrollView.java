/*
 * A NestedScrollView that forwards every scroll change to a listener and declines to intercept
 * drags that are more horizontal than vertical, so those drags stay with its children.
 */
package com.fennomex.camera.lite.square.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/** A scroll view that reports its scrolling and takes only vertical drags (horizontal ones go to pagers). */
public class JudgeNestedScrollView extends NestedScrollView {
    public interface OnScrollListener {
        void onScrollChanged(int x, int y, int oldX, int oldY);
    }

    private OnScrollListener scrollListener;
    private float downX;
    private float downY;

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Called after super, so the listener sees the scroll that has already been applied.
        if (scrollListener != null) scrollListener.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The down point is recorded for each gesture, and later moves are measured from it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
            // Example: down at (100,100) and a move to (130,110) gives dx 30 > dy 10, so the event
            // is not intercepted. When dx equals dy, super decides.
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
