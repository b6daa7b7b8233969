/* The app's tab-layout widgets: a row of text tabs, one selected. */
package com.fennomex.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennomex.tablayout.listener.TabSelectListener;

/**
 * A horizontal row of equal-width tabs, with currentTab as the highlighted index. The listener
 * gets onTabSelect when a different tab is tapped and onTabReselect when the current one is
 * tapped.
 */
public class SegmentTabLayout extends LinearLayout {
    protected int currentTab;
    protected TabSelectListener listener;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * currentTab is not reset, so the old index stays selected in the new set.
     */
    public void setTabData(String[] titles) {
        removeAllViews();
        for (String title : titles) {
            TextView tab = new TextView(getContext());
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            addTab(tab);
        }
        updateTabs();
    }

    protected void addTab(View tab) {
        // Captures the index this child is about to take, so tabs must be added only through this
        // method, in order, after clearing.
        final int position = getChildCount();
        tab.setOnClickListener(v -> {
            if (position == currentTab) {
                if (listener != null) listener.onTabReselect(position);
            } else {
                // The state changes before the listener runs, so the listener sees the new tab as
                // current.
                setCurrentTab(position);
                if (listener != null) listener.onTabSelect(position);
            }
        });
        // Zero width with weight 1 splits the row evenly among the tabs.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    protected void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == currentTab);
            if (tab instanceof TextView) {
                ((TextView) tab).setTextColor(i == currentTab ? Color.BLACK : Color.GRAY);
            }
        }
    }

    /**
     * No range check; an out-of-range position highlights nothing, and no listener is called.
     */
    public void setCurrentTab(int position) {
        currentTab = position;
        updateTabs();
    }

    public void setOnTabSelectListener(TabSelectListener listener) {
        this.listener = listener;
    }
}
