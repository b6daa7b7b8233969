/*
 * Shows a horizontal strip of filter thumbnails with a row of group icons above it, and tracks
 * which filter is selected. Call setFilterType before loadFilters: loadFilters flattens the
 * catalog into one ordered list of FilterItem and gives it to FilterAdapter, and for most types it
 * also builds the group icons. A tap on a group icon highlights that icon and scrolls the strip to
 * the group's first filter. onFilterChanged, applyFilter, selectNextFilter and
 * selectPreviousFilter all update selectedFilter, the adapter highlight, the edit listener and the
 * save button together.
 */
package com.fennomex.camera.lite.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.edit.base.EditViewLevel2Listener;
import com.fennomex.camera.lite.listener.EditListener;
import com.fennomex.camera.lite.listener.FilterChangeListener;
import com.fennomex.camera.lite.listener.MenuListener;
import com.fennomex.camera.lite.model.ListItem;
import com.fennomex.camera.lite.model.item.FilterItem;
import com.fennomex.camera.lite.model.filter.helper.Filter;
import com.fennomex.camera.lite.model.filter.helper.FilterCatalog;
import com.fennomex.camera.lite.utils.AppPreferences;
import com.fennomex.camera.lite.utils.ClickUtils;
import com.fennomex.camera.lite.utils.DrawableUtils;
import com.fennomex.camera.lite.views.cameracontrols.MultiToggleViewGroup;
import com.fennomex.camera.lite.widget.CustomLayoutManager;
import com.fennomex.camera.lite.widget.FilterAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the click listener of every group icon made in loadGroups, and hands itself
 * to FilterAdapter in init.
 */
public class FilterListView extends LinearLayout implements EditListener,
        FilterChangeListener, View.OnClickListener, MultiToggleViewGroup.OnStateChangeListener {
    @BindView(R.id.filterList)
    RecyclerView filterList;
    @BindView(R.id.groups)
    LinearLayout mGroups;
    @BindView(R.id.view_spit)
    View viewSpit;

    @BindView(R.id.edit_control_individual)
    View editControlContainer;

    @BindView(R.id.edit_individual_save)
    View saveButton;
  
    @BindView(R.id.store_layout)
    View storeLayout;
    @BindView(R.id.main_blru_layout)
    View blruLayout;
    @BindView(R.id.edit_individual_close)
    ImageView editControlClose;

    @BindView(R.id.mian_anjiao_btn)
    public MultiToggleViewGroup mainAnjiaoBtn;

    @BindView(R.id.mian_blur_btn)
    public MultiToggleViewGroup mianBlurBtn;

    @BindView(R.id.main_store)
    ImageView mainStore;

    private FilterAdapter filterAdapter = null;
    /**
     * Filters in display order, rebuilt by every loadFilters call; null until the first one, and
     * getFilterList passes that null on.
     */
    private List<ListItem> filters = null;

    CustomLayoutManager layoutManager = null;

    private EditListener.Listener listener = null;
    private MenuListener menuListener = null;
    private EditViewLevel2Listener editViewListener = null;
    /**
     * Starting point for selectNextFilter and selectPreviousFilter; begins at ORIGINAL, and
     * resetToDefault sets it back to ORIGINAL.
     */
    private Filter selectedFilter = FilterCatalog.ORIGINAL;
    /**
     * Stays -1 until setFilterType; for -1 or any value outside 0 to 3, loadFilters matches no
     * case and gives the adapter an empty list.
     */
    private int filterType = -1;

    private MainListener mainListener;

    public FilterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Bitmap getBaseBitmap() {
        if (filterAdapter == null) {
            return null;
        }
        return filterAdapter.getBaseBitmap();
    }

    /**
     * Inflates before ButterKnife.bind so that every bound id already exists; the save button
     * starts disabled until a filter other than ORIGINAL is chosen.
     */
    private void init(final Context context) {
        inflate(context, R.layout.snippet_filter_list_view, this);
        ButterKnife.bind(this);
        layoutManager = new CustomLayoutManager(context);
        layoutManager.setAutoMeasureEnabled(true);

        filterList.setLayoutManager(layoutManager);
        filterAdapter = new FilterAdapter(this);
        filterList.setAdapter(filterAdapter);
        setSaveButtonEnabled(false);
    }

    public void setListener(EditListener.Listener listener) {
        this.listener = listener;
    }

    public void setMenuListener(MenuListener menuListener) {
        this.menuListener = menuListener;
        // Setting a menu listener also reveals the close/save controls that call it.
        editControlContainer.setVisibility(VISIBLE);
    }

    public void setIsFromPhoto(boolean isFromPhoto) {
        if (isFromPhoto) {
            editControlClose.setImageResource(R.drawable.icon_makeup_retrun_gallery);
        } else {
            editControlClose.setImageResource(R.drawable.icon_makeup_acmera);
        }
    }

    /**
     * Puts the view into its main-screen mode: shows the store and blur layouts, tints the store
     * icon with a fixed color, subscribes to both toggles and starts them dimmed to 30% alpha.
     */
    public void setMainControlLayout(MainListener mainListener) {
        storeLayout.setVisibility(VISIBLE);
        blruLayout.setVisibility(VISIBLE);
        this.mainListener = mainListener;
        int color = Color.parseColor("#FFE130");
        Drawable storeDe = DrawableUtils.tintDrawable(MainApplication.getAppContext(), R.drawable.main_store, color);
        mainStore.setImageDrawable(storeDe);
        mianBlurBtn.setOnStateChangeListener(this);
        mainAnjiaoBtn.setOnStateChangeListener(this);

        mainAnjiaoBtn.setAlpha(0.3f);
        mianBlurBtn.setAlpha(0.3f);

    }

    @OnClick(R.id.mian_anjiao_btn_layout)
    void onClickMainAnjiaoBtn() {
        if (mainListener != null) {
            // Passes the toggle view itself, not the tapped wrapper layout, so the listener can
            // change its state.
            mainListener.onAnjiaoClick(mainAnjiaoBtn);
        }
    }

    @OnClick(R.id.mian_blur_btn_layout)
    void onClickMainBlurBtn() {
        if (mainListener != null) {
            mainListener.onBlurClick(mianBlurBtn);
        }
    }

    @OnClick(R.id.main_store)
    void onClickMainStoreBtn() {
        // Ignores the tap when ClickUtils.isValidClick rejects it; the same guard protects the
        // close and save handlers.
        if (!ClickUtils.isValidClick()) {
            return;
        }
        if (mainListener != null) {
            mainListener.onStoreClick();
        }
    }

    @OnClick(R.id.edit_individual_close)
    void onClickEditIndividual() {
        if (!ClickUtils.isValidClick()) {
            return;
        }
        // The menu listener is told first and then the level-2 edit listener; either one may be
        // absent.
        if (menuListener != null) {
            menuListener.onEdit();
        }
        if (editViewListener != null) {
            editViewListener.onEditIndividual();
        }
    }

    @OnClick(R.id.edit_individual_save)
    void onClickEditIndividualSave() {
        if (!ClickUtils.isValidClick()) {
            return;
        }
        if (menuListener != null) {
            menuListener.onSave();
        }
        if (editViewListener != null) {
            editViewListener.onSaveIndividual();
        }
    }

    public void setEditControlContainer(boolean b) {
        if (b) {
            editControlContainer.setVisibility(VISIBLE);
            viewSpit.setVisibility(VISIBLE);
        } else {
            editControlContainer.setVisibility(GONE);
            viewSpit.setVisibility(GONE);
        }

    }

    /**
     * Changes only the local selection and the icon highlight; neither the adapter nor the
     * listeners are told. The scroll is posted so it runs after pending layout, and
     * getScrollOffset(0) equals minus the current offset, which takes the strip back to its start.
     */
    public void resetToDefault() {
        selectedFilter = FilterCatalog.ORIGINAL;
        highlightGroup(selectedFilter.group);
        post(new Runnable() {
            @Override
            public void run() {
                filterList.scrollBy(getScrollOffset(0), 0);
            }
        });
    }

    public List<ListItem> getFilterList() {
        if (filters != null) {
            return filters;
        } else {
            return null;
        }
    }

    public void loadFilters() {
        filters = new ArrayList<>();
        // Types 0 and 3 build from the catalog groups on a transparent background, and type 1 does
        // the same on the list background color. Type 2 keeps only art filters whose own type is 2
        // and hides the group icons.
        switch (filterType) {
            case 0:
            case 3:
                filterList.setBackgroundColor(getResources().getColor(R.color.transparent));
                loadGroups(filterType);
                break;
            case 1:
                filterList.setBackgroundColor(getResources()
                        .getColor(R.color.filter_list_background));
                loadGroups(filterType);
                break;
            case 2: {
                List<Filter> artFilters = FilterCatalog.getArtFilters();
                FilterCatalog.sortFilters(artFilters);
                for (Filter filter : artFilters) {
                    if (filter.type == 2) {
                        filters.add(new FilterItem(filter.localDrawableId, filter, true));
                    }
                }
                mGroups.setVisibility(GONE);
                break;
            }
        }
        filterAdapter.setData(filters);
    }

    public void setEditViewLevel2Listener(EditViewLevel2Listener editViewListener) {
        this.editViewListener = editViewListener;
    }

    @Override
    public void onClick(View v) {
        // The tag is the group name that loadGroups stored on the icon.
        String gName = v.getTag().toString();
        highlightGroup(gName);
        scrollToGroup(gName);
    }

    private void loadGroups(int type) {
        mGroups.removeAllViews();
        Map<String, List<Filter>> groups = FilterCatalog.getFilterGroups();
        List<String> groupNames = FilterCatalog.getFilterNames(getContext(), false);
        LayoutParams params = null;
        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth();
        // Each icon is two screen widths divided by 15; for example a 1080 px screen gives 2160
        // and then 144 px per icon.
        int totalW = width * 2;
        int imageW = totalW / 15;
        for (int j = 0; j < groupNames.size(); j++) {
            String groupName = groupNames.get(j);
            List<Filter> filtersList = groups.get(groupName);
            for (Filter filter : filtersList) {
                // The third argument is true for types 0 and 3 and false for type 1.
                filters.add(new FilterItem(filter.localDrawableId, filter, (type != 1)));
            }

            // Filters of the "Original" group go into the list but get no icon, so icon 0 belongs
            // to the first other group.
            if (!groupName.equals("Original")) {
                ImageView image = new ImageView(getContext());
                image.setImageResource(getGroupIcon(groupName));
                image.setClickable(true);
                image.setOnClickListener(this);
                image.setTag(groupName);
                mGroups.addView(image);

                // Assume all images have the same width
                if (params == null) {
                    // The first icon's layout params, now sized, are reused as the same object for
                    // every later icon.
                    params = (LayoutParams) image.getLayoutParams();
                    params.width = imageW;
                }
                image.setLayoutParams(params);
            }
        }
        // Needs at least one icon to have been added, because getChildAt(0) must return a view.
        highlightGroup(mGroups.getChildAt(0).getTag().toString());
    }

    /**
     * Returns the position of the first filter whose group matches, or 0 when filters is null, the
     * name is empty or no filter matches. Each entry is cast to FilterItem, which is the only kind
     * every load path here adds.
     */
    public int indexOfGroup(String groupName) {
        if (filters == null || TextUtils.isEmpty(groupName)) return 0;
        for (int i = 0; i < filters.size(); i++) {
            if (groupName.equals(((FilterItem) filters.get(i)).filter.group)) return i;
        }
        return 0;
    }

    /**
     * The icon whose tag matches gets full opacity and the rest get 0.6; if no tag matches, every
     * icon is dimmed.
     */
    private void highlightGroup(String group) {
        for (int i = 0; i < mGroups.getChildCount(); i++) {
            if (mGroups.getChildAt(i).getTag().toString().equals(group)) {
                mGroups.getChildAt(i).setAlpha(1.0f);
            } else {
                mGroups.getChildAt(i).setAlpha(0.6f);
            }
        }
    }

    private void scrollToGroup(final String group) {
        // Waits 100 ms before scrolling.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                filterList.scrollBy(getScrollOffset(indexOfGroup(group)), 0);
            }
        }, 100);
    }

    /**
     * Turns an absolute item position into the relative distance scrollBy needs, assuming every
     * item is thumbnail_size wide. For example, position 5 with 100 px thumbnails and a current
     * offset of 200 gives 300, which lands the offset on 500.
     */
    private int getScrollOffset(int position) {
        return (int) ((float) position * getResources().getDimensionPixelSize(R.dimen.thumbnail_size)) -
                filterList.computeHorizontalScrollOffset();
    }

    /**
     * "Original" and "Color" share one icon, and any name not listed falls back to the "Hot" icon.
     */
    public int getGroupIcon(String group) {
        switch (group) {
            case "Original":
                return R.drawable.filter_edit_color;
            case "Hot":
                return R.drawable.filter_edit_hot;
            case "Beauty":
                return R.drawable.edit_icon_makeface_filter;
            case "Film":
                return R.drawable.filter_edit_film;
            case "Lomo":
                return R.drawable.filter_edit_lomo;
            case "Color":
                return R.drawable.filter_edit_color;
            case "Sketch":
                return R.drawable.filter_edit_sketch;
        }
        return R.drawable.filter_edit_hot;
    }

    /**
     * Reached when a filter is chosen in the strip; the save button is enabled for any filter
     * except ORIGINAL, compared by reference.
     */
    @Override
    public void onFilterChanged(Filter filter) {
        selectedFilter = filter;
        setFilterSelection(filter);
        if (filter != FilterCatalog.ORIGINAL) {
            setSaveButtonEnabled(true);
        } else {
            setSaveButtonEnabled(false);
        }

    }

    /**
     * Order is adapter highlight, then onFilterSelected, then onFilterApplied, then the group
     * icon; the group step is skipped when the filter has no group.
     */
    private void setFilterSelection(Filter filter) {
        if (filterAdapter != null) {
            filterAdapter.setSelectedFilter(filter);
        }
        int height = filterList.getHeight();
        int bottom = filterList.getBottom();
        if (listener != null) {
            listener.onFilterSelected(filter);
            listener.onFilterApplied(filter);
        }
        if (filter.group != null) {
            highlightGroup(filter.group);
        }
    }

    public int getViewVisibility() {
        return getVisibility();
    }

    public void setSaveButtonEnabled(boolean saveEnabled) {
        saveButton.setEnabled(saveEnabled);
    }

    /**
     * Hiding the view resets only the adapter's highlight to ORIGINAL; selectedFilter keeps its
     * old value.
     */
    public void setViewVisibility(int visibility) {
        setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            setSaveButtonEnabled(false);
        }
        if (visibility == View.GONE) {
            if (filterAdapter != null) {
                filterAdapter.setSelectedFilter(FilterCatalog.ORIGINAL);
            }
        }
    }

    /**
     * Does the same as onFilterChanged and then scrolls the strip to the filter 100 ms later, once
     * the strip has had time to update.
     */
    public void applyFilter(final Filter filter) {
        selectedFilter = filter;
        setFilterSelection(filter);
        if (filter != FilterCatalog.ORIGINAL) {
            setSaveButtonEnabled(true);
        } else {
            setSaveButtonEnabled(false);
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                filterList.scrollBy(getScrollOffset(indexOfFilter(filter)), 0);
            }
        }, 100);
    }

    @Override
    public Filter selectNextFilter() {
        Filter nextFilter = findNextFilter(selectedFilter);

        // Stepping onto the filter named "FlashEye" turns off the FlashEye preference if it is on;
        // selectPreviousFilter does the same.
        if (nextFilter != null && "FlashEye".equals(nextFilter.name) && AppPreferences.getInstance().isFlashEyeEnabled()) {
            AppPreferences.getInstance().setFlashEyeEnabled(false);
        }

        applyFilter(nextFilter);

        return nextFilter;
    }

    /**
     * Wraps past the end; with 10 filters and the current one at index 9, (9 + 1) % 10 gives 0. If
     * the current filter is not in the list, or the list is empty, it returns ORIGINAL. filters
     * must already be loaded.
     */
    private Filter findNextFilter(Filter curFilter) {
        int total = filters.size();
        for (int i = 0; i < total; i++) {
            Filter filter = ((FilterItem) filters.get(i)).filter;
            if (curFilter.equals(filter)) {
                Filter nextFilter = ((FilterItem) filters.get((i + 1) % total)).filter;
                return nextFilter;
            }
        }
        return FilterCatalog.ORIGINAL;
    }

    @Override
    public Filter selectPreviousFilter() {
        Filter nextFilter = findPreviousFilter(selectedFilter);

        if (nextFilter != null && "FlashEye".equals(nextFilter.name) && AppPreferences.getInstance().isFlashEyeEnabled()) {
            AppPreferences.getInstance().setFlashEyeEnabled(false);
        }
        applyFilter(nextFilter);

        return nextFilter;
    }

    private Filter findPreviousFilter(Filter curFilter) {
        int total = filters.size();
        for (int i = 0; i < total; i++) {
            Filter filter = ((FilterItem) filters.get(i)).filter;
            if (curFilter.equals(filter)) {
                // Adding total before the modulo keeps the index from going negative: at index 0
                // with 10 filters, (0 - 1 + 10) % 10 gives 9.
                Filter prevFilter = ((FilterItem) filters.get((i - 1 + total) % total)).filter;
                return prevFilter;
            }
        }
        return FilterCatalog.ORIGINAL;
    }

    /**
     * Compares with equals, skips entries that are not FilterItem, and falls back to 0, the start
     * of the strip.
     */
    private int indexOfFilter(Filter filter) {
        if (filters != null) {
            for (int i = 0; i < filters.size(); i++) {
                ListItem l = filters.get(i);
                if (l instanceof FilterItem) {
                    if (((FilterItem) l).filter.equals(filter)) return i;
                }
            }
        }
        return 0;
    }

    /**
     * Measures the strip once: for example, a 1080 px screen and a 900 px strip give (1080 - 900)
     * / 2 = 90; an unmeasured width gives 0.
     */
    ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            if (filterList != null) {
                ViewTreeObserver observer = filterList.getViewTreeObserver();
                if (observer == null) {
                    return true;
                }
                int wi = filterList.getMeasuredWidth();
                if (wi != 0) {
                    verticalPosition = (getResources().getDisplayMetrics().widthPixels - wi) / 2;
                } else {
                    verticalPosition = 0;
                }
                // Removes itself after the first pass so the value is computed only once.
                observer.removeOnPreDrawListener(this);
            }
            return true;
        }
    };

    /**
     * Filled by preDrawListener, and 0 until that runs.
     */
    int verticalPosition = 0;

    public int getVerticalPosition() {
        return verticalPosition;
    }

    @Override
    public void onStateChanged(View v, int state) {

    }

    /**
     * Only type 0 registers the measuring listener; call this before loadFilters, which switches
     * on this value.
     */
    public void setFilterType(int filterType) {
        this.filterType = filterType;
        if (this.filterType == 0) {
            filterList.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
    }

    /**
     * Returns the selected Filter object itself.
     */
    public Filter getSelectedFilterType() {
        return selectedFilter;
    }

    public void setBaseBitmap(Bitmap filterBaseBitmap) {
        if (filterAdapter != null) {
            filterAdapter.setBaseBitmap(filterBaseBitmap);
        }
    }

    /**
     * Callbacks for the main-screen controls that setMainControlLayout enables.
     */
    public interface MainListener {
        void onStoreClick();

        void onBlurClick(MultiToggleViewGroup mianBlurBtn);

        void onAnjiaoClick(MultiToggleViewGroup mainAnjiaoBtn);
    }
}
