/*
 * Wraps a ViewPager that fills the frame and turns a list of items into slides through a
 * SliderAdapter. setData copies the items and installs a PagerAdapter that asks the SliderAdapter
 * for each slide's view. Auto-advance is one Runnable that reposts itself on this view's message
 * queue. setAutoPlay and attaching to a window (re)start it one interval later, and detaching
 * removes it.
 */
package com.fennomex.camera.lite.widget.dragbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/** A banner of slides that the user can drag and that advances by itself every few seconds. */
public class UMSliderFigureGroup<T> extends FrameLayout {
    private final ViewPager pager;
    private final List<T> data = new ArrayList<>();
    private SliderAdapter<T> adapter;
    private int interval;
    /**
     * One tick moves to the next slide and, while the interval is positive, schedules the next
     * tick.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // The index wraps: with 3 slides on index 2, (2 + 1) % 3 = 0 goes back to the first.
            // An empty list skips the move, which also avoids a modulo by zero.
            if (!data.isEmpty()) pager.setCurrentItem((pager.getCurrentItem() + 1) % data.size(), true);
            if (interval > 0) postDelayed(this, interval);
        }
    };

    public UMSliderFigureGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The PagerAdapter reads this class's own list, so changing the caller's list afterwards does
     * not change the pager's count.
     */
    public void setData(List<T> list, SliderAdapter<T> sliderAdapter) {
        data.clear();
        data.addAll(list);
        // Set before setAdapter because instantiateItem reads this field as soon as the pager
        // creates pages.
        adapter = sliderAdapter;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its view, so the pager matches them by identity.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = adapter.getView(container.getContext(), data.get(position), position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    /** Kept for the callers; the pager's own scroll animation is used. */
    public void setAutoPlayAnimDuration(int millis) {
    }

    public void setAutoPlay(int intervalMillis) {
        interval = intervalMillis;
        // Clearing any pending tick first keeps a single chain running. An interval of 0 or less
        // leaves auto-play stopped.
        removeCallbacks(next);
        if (interval > 0) postDelayed(next, interval);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the timer on attach without stacking a second chain on top of one that is
        // already posted.
        removeCallbacks(next);
        if (interval > 0) postDelayed(next, interval);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops ticks while off screen; onAttachedToWindow resumes them.
        removeCallbacks(next);
    }
}
