package com.fennomex.camera.lite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager over zoomable photos: at each touch it asks the listener in which directions the
 * pager may take the swipe (LEFT: a drag to the right, towards the previous page, whose edge is in
 * view; RIGHT: a drag to the left), so a zoomed photo can be panned.
 */
public class PhotoViewPager extends ViewPager {
    public enum InterceptType { NONE, LEFT, RIGHT, BOTH }

    public interface OnInterceptTouchListener {
        InterceptType onInterceptTouch(float x, float y);
    }

    private OnInterceptTouchListener listener;
    private InterceptType type = InterceptType.BOTH;
    private float downX;

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnInterceptTouchListener(OnInterceptTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (listener != null) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = ev.getX();
                type = listener.onInterceptTouch(ev.getX(), ev.getY());
            } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
                float dx = ev.getX() - downX;
                boolean left = type == InterceptType.LEFT || type == InterceptType.BOTH;
                boolean right = type == InterceptType.RIGHT || type == InterceptType.BOTH;
                if ((dx > 0 && !left) || (dx < 0 && !right)) {
                    return false;
                }
            }
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
