/*
 * Builds one TextView per page of the pager's adapter inside a horizontal LinearLayout, and
 * registers itself as the pager's page listener so swipes recolour the titles. setViewPager must
 * run after the pager has its adapter, because pages added later get no title until it is called
 * again. A tap on a title or a call to setCurrentTab moves the pager and recolours the titles.
 * currentTab mirrors the highlighted index.
 */
package com.fennomex.camera.lite.widget.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of page titles for a ViewPager; the current page's title is highlighted and a tap on a
 * title turns to its page.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final LinearLayout tabs;
    private ViewPager viewPager;
    private int currentTab;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // Registered so onPageSelected keeps the highlight in step with swipes as well as taps.
        pager.addOnPageChangeListener(this);
        tabs.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // Turns 12 dp into pixels: at density 2.0 this gives 24 px of side padding.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        // A pager without an adapter gets an empty row.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            // A final copy of the loop index for the click listener to capture.
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(index);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Highlights whichever page the pager already shows, which is not necessarily the first.
        updateTabs(pager.getCurrentItem());
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int index) {
        if (viewPager != null) {
            // When the page actually changes, the pager also calls onPageSelected, which recolours
            // again with the same index.
            viewPager.setCurrentItem(index);
        }
        updateTabs(index);
    }

    /**
     * Black for the chosen index and gray for the rest; an index outside the row leaves every
     * title gray.
     */
    private void updateTabs(int index) {
        currentTab = index;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == index ? Color.BLACK : Color.GRAY);
        }
    }

    @Override
    public void onPageSelected(int position) {
        updateTabs(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
