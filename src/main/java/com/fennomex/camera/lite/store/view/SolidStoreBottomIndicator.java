/*
 * Draws one equal-width text tab per StickerCategory and keeps the highlight and a ViewPager on
 * the same index. A tab tap or setSelectedCategory goes through select, which moves the pager and
 * highlights. A swipe comes back through the page-change listener added in setViewPager.
 * setCategories rebuilds the tabs and highlights index 0, and setSelectedCategory searches the
 * list it stored.
 */
package com.fennomex.camera.lite.store.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fennomex.camera.lite.store.data.category.StickerCategory;

import java.util.ArrayList;
import java.util.List;

/** Bottom tabs of the store home, one per category, kept in step with the pager. */
public class SolidStoreBottomIndicator extends LinearLayout {
    private final List<StickerCategory> categories = new ArrayList<>();
    private ViewPager viewPager;

    public SolidStoreBottomIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setCategories(List<StickerCategory> list) {
        categories.clear();
        // The tabs and the type lookup change only through this method.
        categories.addAll(list);
        removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(list.get(i).getTitle());
            tab.setGravity(Gravity.CENTER);
            final int index = i;
            tab.setOnClickListener(v -> select(index));
            // Width 0 with weight 1 gives each tab an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        highlight(0);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    highlight(position);
                }
            });
        }
    }

    /** Selects the first category of this type; null keeps the current one. */
    public void setSelectedCategory(Integer type) {
        if (type == null) return;
        for (int i = 0; i < categories.size(); i++) {
            // The first category with a matching type is chosen; no match leaves the selection
            // unchanged.
            if (categories.get(i).getType() == type) {
                select(i);
                return;
            }
        }
    }

    private void select(int index) {
        // Passing false jumps without smooth scrolling. When the page changes, onPageSelected then
        // highlights the same index again.
        if (viewPager != null) viewPager.setCurrentItem(index, false);
        highlight(index);
    }

    private void highlight(int index) {
        // The chosen index turns red and the rest grey; an index outside the tabs leaves every tab
        // grey.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == index ? Color.parseColor("#FF5A5F") : Color.parseColor("#666666"));
        }
    }
}
