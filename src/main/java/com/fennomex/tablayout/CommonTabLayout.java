/* The app's tab-layout widgets: icon-and-title tabs with an optional dot. */
package com.fennomex.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennomex.tablayout.listener.TabEntity;
import com.fennomex.tablayout.widget.MsgView;

import java.util.ArrayList;
import java.util.List;

/**
 * Each tab is a vertical LinearLayout holding an icon, a title and a hidden MsgView dot at child
 * indexes 0, 1 and 2. updateTabs and setDotVisible depend on that order. Click handling and
 * selection come from the parent's addTab.
 */
public class CommonTabLayout extends SegmentTabLayout {
    private List<TabEntity> tabs = new ArrayList<>();

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(ArrayList<? extends TabEntity> data) {
        // A private copy keeps entry indexes lined up with child indexes even if the caller's list
        // changes later.
        tabs = new ArrayList<>(data);
        // addTab numbers each tab from getChildCount, so the old tabs must be removed first for
        // the new ones to start at 0.
        removeAllViews();
        for (TabEntity entity : tabs) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            icon.setId(com.ImageCutter.PhotoEditor.CutPastePhoto.R.id.iv_tab_icon);
            TextView title = new TextView(getContext());
            title.setText(entity.getTabTitle());
            MsgView dot = new MsgView(getContext());
            dot.setVisibility(GONE);
            tab.addView(icon);
            tab.addView(title);
            tab.addView(dot);
            addTab(tab);
        }
        // Icons and colours are applied once every tab exists.
        updateTabs();
    }

    @Override
    protected void updateTabs() {
        // The parent sets each tab's selected state; its TextView colouring does not apply to
        // these LinearLayout tabs.
        super.updateTabs();
        // Bounded by both counts, so extra children or extra entries are skipped.
        for (int i = 0; i < getChildCount() && i < tabs.size(); i++) {
            View tab = getChildAt(i);
            if (tab instanceof LinearLayout) {
                TabEntity entity = tabs.get(i);
                ((ImageView) ((LinearLayout) tab).getChildAt(0)).setImageResource(
                        i == currentTab ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
                ((TextView) ((LinearLayout) tab).getChildAt(1)).setTextColor(i == currentTab ? Color.WHITE : Color.LTGRAY);
            }
        }
    }

    /**
     * Returns null for a position outside the row.
     */
    public View getTabView(int position) {
        return getChildAt(position);
    }

    public void showDot(int position) {
        setDotVisible(position, VISIBLE);
    }

    public void hideDot(int position) {
        setDotVisible(position, GONE);
    }

    /**
     * An out-of-range position yields null, which fails the instanceof check, so nothing happens.
     */
    private void setDotVisible(int position, int visibility) {
        View tab = getChildAt(position);
        if (tab instanceof LinearLayout) {
            ((LinearLayout) tab).getChildAt(2).setVisibility(visibility);
        }
    }
}
