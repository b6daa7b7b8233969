/*
 * Horizontal filter picker made of a RecyclerView of filter tiles and a row of clickable group
 * labels. loadFilters reads the groups from FilterCatalog, flattens them into one item list with a
 * colour per group, and builds a label for every group except Original. The adapter reports tile
 * clicks back to this view, which moves the selection mark, highlights the group label and then
 * forwards the filter to the outside listener. Clicking a label highlights it and schedules a
 * scroll to that group. setFilterType must come before loadFilters, because the type is read only
 * while the list is built.
 */
package com.fennomex.camera.lite.cutout.ui.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.listener.FilterChangeListener;
import com.fennomex.camera.lite.model.ListItem;
import com.fennomex.camera.lite.model.filter.helper.Filter;
import com.fennomex.camera.lite.model.filter.helper.FilterCatalog;
import com.fennomex.camera.lite.utils.DisplayUtils;
import com.fennomex.camera.lite.widget.CustomLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FilterListViewLayout extends LinearLayout implements FilterChangeListener, View.OnClickListener {
    @BindView(R.id.filterList)
    RecyclerView filterList;
    @BindView(R.id.groups)
    LinearLayout mGroups;
    FilterChangeListener filterClickListener;
    private FilterAdapter adapter = null;
    private List<ListItem> items = null;
    private CustomLayoutManager layoutManager = null;
    /**
     * Stays -1 until it is set. buildGroups only compares it with 1; at 1, tiles outside the Art
     * group are built without the static preview.
     */
    private int filterType = -1;


    public FilterListViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void scrollToGroup(String group) {
        // The scroll runs 100 ms later from this view's message queue, not inside the click.
        postDelayed(new ScrollToGroupRunnable(this, group), 100);
    }

    private void highlightGroup(String name) {
        // Every child must carry its group name as a tag, which buildGroups sets.
        for (int i = 0; i < mGroups.getChildCount(); i++) {
            if (mGroups.getChildAt(i).getTag().toString().equals(name)) {
                ((TextView) mGroups.getChildAt(i)).setTextColor(getResources().getColor(com.chipoads.makeup.packglo.R.drawable.ex_splash_skip_bg_selector));
            } else {
                ((TextView) mGroups.getChildAt(i)).setTextColor(getResources().getColor(com.dalrezo.message.R.drawable.mes_center_vector_setting));
            }
        }
    }

    /**
     * filter must be non-null because filter.group is read. A filter with a null group changes the
     * adapter selection but leaves the label highlight as it was.
     */
    private void setFilterSelection(Filter filter) {
        if (adapter != null) {
            adapter.setSelectedFilter(filter);
        }
        if (filter.group != null) {
            highlightGroup(filter.group);
        }
    }

    @Override
    public void onClick(View v) {
        String name = v.getTag().toString();
        highlightGroup(name);
        scrollToGroup(name);
    }

    public void setBaseBitmap(Bitmap baseBitmap) {
        if (adapter != null) {
            adapter.setBaseBitmap(baseBitmap);
        }
    }

    public void setFilterClickListener(FilterChangeListener filterClickListener) {
        this.filterClickListener = filterClickListener;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    private void initViews(Context context) {
        inflate(context, R.layout.cut_edit_filter_list_view, this);
        // Binding must follow the inflate, because it looks up filterList and groups inside the
        // inflated layout.
        ButterKnife.bind(this);
        layoutManager = new CustomLayoutManager(context);
        layoutManager.setAutoMeasureEnabled(true);
        filterList.setLayoutManager(layoutManager);
        // The adapter reports clicks to this view rather than to the outside listener, so
        // onFilterChanged can update the selection before forwarding.
        adapter = new FilterAdapter(this);
        filterList.setAdapter(adapter);
    }

    // Horizontal distance from the current scroll position to the item at the given index.
    int getScrollOffsetForIndex(int position) {
        // Treats each tile as 60 dp wide plus 8 dp of spacing. For index 3 that gives 3 times the
        // pixel size of 68 dp, minus how far the list is already scrolled. A negative result means
        // the item lies left of the current position.
        return ((int) (((float) position) * DisplayUtils.dpToPx(getContext(), 60.0f + 8.0f))) - filterList.computeHorizontalScrollOffset();
    }


    public void loadFilters() {
        // A fresh list is made on each call, so loading again rebuilds the items instead of
        // appending to them.
        items = new ArrayList<>();
        filterList.setBackgroundColor(getResources().getColor(R.color.transparent));
        buildGroups(filterType);
        // setItems also resets the selection to the original filter.
        adapter.setItems(items);
        filterList.scrollToPosition(0);
    }


    private void buildGroups(int type) {
        mGroups.removeAllViews();
        Map<String, List<Filter>> groups = FilterCatalog.getFilterGroups();
        List<String> names = FilterCatalog.getFilterNames(getContext(), true);
        int index = 0;
        int[] colors = getContext().getResources().getIntArray(R.array.cut_filter_array);
        for (String name : names) {
            // Every name from getFilterNames needs an entry in the map, since the loops below
            // iterate the list it returns.
            List<Filter> groupFilters = groups.get(name);
            // Original gets its own colour and does not advance the index, so colours cycle over
            // the other groups only. With three colours, the groups Original, A, B, C, D get the
            // Original colour, then colours 0, 1, 2, 0. The array needs at least one entry,
            // because colors[0] is read on the first pass.
            int color = colors[index];
            if (name.equals("Original")) {
                color = getResources().getColor(R.color.cut_filter_original);
            } else {
                index += 1;
                if (index >= colors.length) {
                    index = 0;
                }
            }
            if ("Art".equals(name)) {
                FilterCatalog.sortFilters(groupFilters);
                for (Filter f : groupFilters) {
                    // Art tiles always use the static preview, whatever the filter type.
                    items.add(new FilterListItem(f.localDrawableId, f, true, color));
                }
            } else {
                for (Filter f : groupFilters) {
                    items.add(new FilterListItem(f.localDrawableId, f, type != 1, color));
                }
            }
            if (!name.equals("Original")) {
                TextView view = new TextView(getContext());
                view.setText(name);
                view.setClickable(true);
                view.setOnClickListener(this);
                view.setTag(name);
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.spToPx(getContext(), 14));
                view.setPadding(DisplayUtils.dpToPx(getContext(), 12), 0, DisplayUtils.dpToPx(getContext(), 12), 0);
                mGroups.addView(view);
            }
        }
        // No label is tagged Original, so this call gives every label the unhighlighted colour.
        highlightGroup("Original");
    }

    @Override
    public void onFilterChanged(Filter filter) {
        setFilterSelection(filter);
        if (filterClickListener != null) {
            filterClickListener.onFilterChanged(filter);
        }
    }

    public int findGroupPosition(String name) {
        if (items == null || TextUtils.isEmpty(name))
            return 0;
        for (int i = 0; i < items.size(); i++) {
            // Returns the index of the first tile whose filter belongs to the group. It returns 0
            // when nothing matches, when the name is empty or when no list is loaded yet.
            if (name.equals(((FilterListItem) items.get(i)).filter.group)) return i;
        }
        return 0;
    }
}
