/*
 * Lays out one CategoryItemView per category id in a row, keeps the chosen id and styles the item
 * views to match. Taps arrive through onCategoryClick and are logged, but the initial choice made
 * in the constructor is not.
 */
package com.fennomex.camera.lite.materialugc.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.fennomex.camera.lite.materialugc.stats.MaterialUploadStats;

import java.util.ArrayList;
import java.util.List;

/** The store category an upload goes to: background (800000), sticker (900000) or status (1000000). */
public class CategoryChooseView extends LinearLayout implements CategoryItemView.OnCategoryClickListener {
    private static final long[] TYPES = {800000L, 900000L, 1000000L};
    private final List<CategoryItemView> items = new ArrayList<>();
    private long chooseType = TYPES[0];
    private String fromSource;

    public CategoryChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (long type : TYPES) {
            CategoryItemView item = CategoryItemView.Companion.create(context, type, this);
            items.add(item);
            // Width 0 with weight 1 splits the row equally among the three items.
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        select(chooseType, false);
    }

    public void setFromSource(String fromSource) {
        this.fromSource = fromSource;
    }

    public long getChooseType() {
        return chooseType;
    }

    public void select(long type, boolean byUser) {
        chooseType = type;
        for (CategoryItemView item : items) {
            Long t = item.getType();
            // Item types are boxed Longs compared by value after unboxing; a null type, or an id
            // that no item has, leaves that item unselected.
            if (t != null && t == type) item.setSelectedState(); else item.setUnselectedState();
        }
        if (byUser) {
            // Logged as category_ plus the id, for example category_900000.
            MaterialUploadStats.trackAction(fromSource, "category_" + type);
        }
    }

    @Override
    public void onCategoryClick(long type) {
        select(type, true);
    }
}
