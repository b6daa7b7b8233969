/*
 * A ViewPager whose swiping can be switched off. While swipable is false, both touch hooks return
 * false, so the pager neither takes gestures from its pages nor scrolls.
 */
package com.fennomex.camera.lite.gallery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** The gallery's page switcher; swiping is turned off while photos are being selected. */
public class GalleryViewPager extends ViewPager {
    /**
     * Starts as true, so the pager acts as a normal ViewPager until setSwipable(false) is called.
     */
    private boolean swipable = true;

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipable(boolean swipable) {
        this.swipable = swipable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The short-circuit keeps the superclass from seeing any event while swiping is disabled.
        return swipable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return swipable && super.onTouchEvent(ev);
    }
}
