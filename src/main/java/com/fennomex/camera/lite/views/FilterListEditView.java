/*
 * A horizontal strip of filter thumbnails sits beside a row of group icons inside a LinearLayout.
 * The constructor inflates the layout, binds the views and attaches a FilterAdapter. setFilterType
 * and then loadFilters fill the shared filters list, which the adapter, the index lookups and the
 * previous/next navigation all read. Every selection goes through setFilterSelection, which
 * updates the adapter, notifies the Listener and tints the icon of the filter's group.
 * selectFilter also scrolls the list after a 100 ms delay. Selecting enables the save button for
 * any filter other than the original one and disables it for the original.
 */
package com.fennomex.camera.lite.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.edit.base.EditViewLevel2Listener;
import com.fennomex.camera.lite.listeners.EditListener;
import com.fennomex.camera.lite.listeners.FilterChangeListener;
import com.fennomex.camera.lite.listeners.MenuListener;
import com.fennomex.camera.lite.model.ListItem;
import com.fennomex.camera.lite.model.items.FilterItem;
import com.fennomex.camera.lite.model.filter.helper.Filter;
import com.fennomex.camera.lite.model.filter.helper.FilterCatalog;
import com.fennomex.camera.lite.utils.ClickUtils;
import com.fennomex.camera.lite.utils.DrawableUtils;
import com.fennomex.camera.lite.widget.CustomLayoutManager;
import com.fennomex.camera.lite.widget.FilterAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The adapter is built with this view as its callback target, and onClick handles clicks on views
 * whose tag holds a group name.
 */
public class FilterListEditView extends LinearLayout implements EditListener,
    FilterChangeListener, View.OnClickListener {
  @BindView(R.id.filterList) RecyclerView filterList;
  @BindView(R.id.groups)     LinearLayout mGroups;
  @BindView(R.id.view_spit)  View         viewSpit;
  @BindView(R.id.edit_control_individual)
  View               editControlContainer;
  @BindView(R.id.edit_individual_save)
  View               saveButton;
  @BindView(R.id.main_store)
  ImageView          mainStore;
  private FilterAdapter adapter      = null;
  private List<ListItem>      filters      = null;
  private CustomLayoutManager layoutManager = null;
  private Listener            listener     = null;
  private MenuListener        menuListener     = null;
  /**
   * Starts as the original filter, so previous/next navigation has a starting point before
   * anything is selected.
   */
  private Filter              selectedFilter         = FilterCatalog.originalFilter;
  private EditViewLevel2Listener editViewLevel2Listener;
  /**
   * Stays -1 until setFilterType is called; loadFilters with -1 falls to the default case and
   * gives the adapter an empty list.
   */
  private int filterType = -1;

  public FilterListEditView(Context context, AttributeSet attrs) {
    super(context,attrs);
    init(context);
  }

  /**
   * Does the same as selectFilter but never scrolls the list. The save state is decided by
   * identity comparison with FilterCatalog.originalFilter.
   */
  @Override
  public void setSelectedFilter(Filter filter) {
    selectedFilter = filter;
    setFilterSelection(filter);
    if (selectedFilter != FilterCatalog.originalFilter) {
      setSaveEnabled(true);
    } else {
      setSaveEnabled(false);
    }
  }

  @Override
  public Filter selectPreviousFilter() {
    Filter filter = findPreviousFilter(selectedFilter);
    selectFilter(filter);
    return filter;
  }

  /**
   * Returns the position of the first FilterItem whose filter equals the argument. It returns 0
   * when there is no match or the list is not loaded, so a scroll falls back to the start.
   */
  private int indexOfFilter(Filter filter) {
    if (filters != null) {
      for (int i = 0; i < filters.size(); i++) {
        ListItem item = filters.get(i);
        if (item instanceof FilterItem && ((FilterItem) item).filter.equals(filter)) {
          return i;
        }
      }
    }
    return 0;
  }

  @Override
  public Filter selectNextFilter() {
    Filter filter = findNextFilter(selectedFilter);
    selectFilter(filter);
    return filter;
  }

  /**
   * Selects the filter, notifies listeners, sets the save button, then scrolls the filter's
   * thumbnail into place.
   */
  private void selectFilter(Filter filter) {
    selectedFilter = filter;
    setFilterSelection(filter);
    if (selectedFilter != FilterCatalog.originalFilter) {
      setSaveEnabled(true);
    } else {
      setSaveEnabled(false);
    }
    // The scroll runs 100 ms later on the UI thread and uses the list's scroll offset at that
    // moment, not the offset at the time of the call.
    postDelayed(new Runnable() {
      @Override
      public void run() {
        int index = indexOfFilter(filter);
        filterList.smoothScrollBy(getThumbnailOffset(index), 0);
      }
    }, 100L);
  }

  private void scrollToGroupDelayed(final String group) {
    postDelayed(new Runnable() {
      @Override
      public void run() {
        scrollToGroup(group);
      }
    }, 100L);
  }

  private void scrollToGroup(String group) {
    int groupIndex = indexOfGroup(group);
    // groupIndex is an adapter position, which may lie past the rows attached on screen.
    if (groupIndex < adapter.getItemCount()) {
      int offset = getThumbnailOffset(groupIndex);
      filterList.smoothScrollBy(offset, 0);
    }
  }

  /**
   * Assumes every thumbnail is exactly thumbnail_size wide and returns the distance from the
   * current offset to the item's left edge. Example: index 5, size 100 px, current offset 200
   * gives 500 - 200 = 300 px to the right; a negative result scrolls left.
   */
  private int getThumbnailOffset(int index) {
    return (int) ((float) index * getResources().getDimensionPixelSize(R.dimen.thumbnail_size)) - filterList.computeHorizontalScrollOffset();
  }

  public Filter getSelectedFilterType() {
    return selectedFilter;
  }

  /**
   * Vertical padding written by preDrawListener; it stays 0 until that listener has run.
   */
  int verticalPosition = 0;

  public int getVerticalPosition() {
    return verticalPosition;
  }

  /**
   * The listener gets onFilterSelected and then onFilterChanged for every selection. A filter
   * whose group is null leaves the group icons as they were.
   */
  private void setFilterSelection(Filter filter) {
    if (adapter != null) {
      adapter.setSelectedFilter(filter);
    }
    int parentBottom = filterList.getHeight() - filterList.getBottom();
    if (listener != null) {
      listener.onFilterSelected(filter);
      listener.onFilterChanged(filter);
    }
    if (filter.group != null) {
      String filterGroup = filter.group;
      highlightGroup(filterGroup);
    }
  }

  /**
   * Each child of mGroups must be an ImageView with a non-null tag. The child whose tag equals the
   * name gets its group icon tinted with edit_selected, and all other children go back to their
   * plain icon.
   */
  private void highlightGroup(final String filterNames) {

    for (int i = 0; i < mGroups.getChildCount(); i++) {

      if (mGroups.getChildAt(i).getTag().toString().equals(filterNames)) {
        ((ImageView) mGroups.getChildAt(i)).setImageDrawable(DrawableUtils.tintDrawable(MainApplication.getAppContext(), getGroupIcon((String) mGroups.getChildAt(i).getTag()),
            getResources().getColor(R.color.edit_selected)));
      } else {
        ((ImageView) mGroups.getChildAt(i)).setImageResource(getGroupIcon((String) mGroups.getChildAt(i).getTag()));
      }
    }
  }

  public int getViewVisibility() {
    return getVisibility();
  }

  /**
   * Showing the view disables save. Hiding it with GONE resets the adapter's highlight to the
   * original filter, while the selectedFilter field keeps its value.
   */
  public void setViewVisibility(int visibility) {
    setVisibility(visibility);
    if (visibility == View.VISIBLE) {
      setSaveEnabled(false);
    }

    if (visibility == View.GONE && adapter != null) {
      adapter.setSelectedFilter(FilterCatalog.originalFilter);
    }
  }

  public void setEditViewLevel2Listener(EditViewLevel2Listener l){
    editViewLevel2Listener = l;
  }

  public void setEditControlContainer(boolean show) {
    if(show){
      editControlContainer.setVisibility(View.VISIBLE);
      viewSpit.setVisibility(View.VISIBLE);
    }else {
      editControlContainer.setVisibility(View.GONE);
      viewSpit.setVisibility(View.GONE);
    }
  }

  private void init(Context context) {
    // The layout is inflated into this view first, so ButterKnife.bind can find the bound IDs
    // among its children; binding earlier would fail the required lookups.
    inflate(context, R.layout.snippet_filter_list_edit_view,this);
    ButterKnife.bind(this);
    layoutManager = new CustomLayoutManager(context);
    layoutManager.setAutoMeasureEnabled(true);
    filterList.setLayoutManager(layoutManager);
    // The adapter exists from construction, so the null checks on it in other methods only matter
    // if it is replaced.
    adapter = new FilterAdapter(this);
    filterList.setAdapter(adapter);
    setSaveEnabled(false);
    mainStore.setImageDrawable(DrawableUtils.tintDrawable(MainApplication.getAppContext(), R.drawable.main_store, Color.parseColor("#FFE130")));
  }

  /**
   * Reads filterType, so setFilterType has to be called first. Each call replaces the list, and
   * the adapter is then handed the new instance.
   */
  public void loadFilters() {

    // init filters
    filters = new ArrayList<ListItem>();

    switch (filterType) {
      // Types 0 and 3 show all groups on a transparent background and pass true as the item flag.
      case 0:
      case 3:
        filterList.setBackgroundColor(getResources().getColor(R.color.transparent));
        addGroupFilters(filterType);
        break;
      // Type 1 shows the same groups on the list background colour and passes false as the flag.
      case 1:
        filterList.setBackgroundColor(getResources().getColor(R.color.filter_list_background));
        addGroupFilters(1);
        break;
      // Type 2 keeps only catalog filters whose own type is 2, in catalog order.
      case 2:
        List<Filter> allFilters = FilterCatalog.getAllFilters();
        for (Filter filter : allFilters) {
          if (filter.type == 2) {
            filters.add(new FilterItem(filter.localDrawableId, filter, true));
          }
        }
        break;
      default:
        break;
    }

    // set filters
    adapter.setFilters(filters);
  }

  /**
   * Groups are added in the order getFilterNames returns them, and every name it returns needs an
   * entry in the map. An item's flag is true for every type except 1.
   */
  private void addGroupFilters(int type) {
    Map<String, List<Filter>> groups = FilterCatalog.getFilterGroups();
    List<String> groupNames = FilterCatalog.getFilterNames(getContext(), false);
    for (String group : groupNames) {
      List<Filter> groupFilters = groups.get(group);
      for (Filter filter : groupFilters) {
        filters.add(new FilterItem(filter.localDrawableId, filter, type != 1));
      }
      if (group.equals("Original")) {
      }
    }
  }

  /**
   * Picks the item at position 1 only when the list has more than two items. For example, with 3
   * items it takes the second, and with 2 or fewer it falls back to the original filter.
   */
  public void selectDefaultFilter() {
    Filter filter = null;
    if (filters != null && filters.size() > 2) {
      filter = ((FilterItem) filters.get(1)).filter;
    }
    if (filter != null) {
      selectFilter(filter);
    } else {
      selectFilter(FilterCatalog.originalFilter);
    }
  }

  /**
   * Only type 0 registers the one-shot pre-draw listener that centres the strip vertically.
   */
  public void setFilterType(int type) {
    filterType = type;
    if (filterType == 0) {
      ViewTreeObserver vto = filterList.getViewTreeObserver();
      vto.addOnPreDrawListener(preDrawListener);
    }
  }

  public Bitmap getBaseBitmap() {
    if (adapter == null) {
      return null;
    }
    return adapter.getBaseBitmap();
  }

  public void setBaseBitmap(Bitmap bitmap) {
    if (adapter != null) {
      adapter.setBaseBitmap(bitmap);
    }
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  /**
   * Runs once, because it removes itself before the first draw. It expects the list to already
   * have a child at position 0.
   */
  ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {

    @Override
    public boolean onPreDraw() {
      ViewTreeObserver obs = filterList.getViewTreeObserver();
      obs.removeOnPreDrawListener(this);
      int lineHeight = filterList.getHeight();
      int layoutHeight = filterList.getChildAt(0).getHeight();
      layoutHeight += getResources().getDimension(R.dimen.filter_list_edit_margin_height);
      int verticalPosition;
      // When the first row plus the margin is taller than the list, no padding is added.
      if (layoutHeight > lineHeight) {
        verticalPosition = 0;
      } else {
        // Example: a list height of 300 and a row of 200 plus a margin of 20 gives 300/2 - 220/2 =
        // 150 - 110 = 40 px at both top and bottom.
        verticalPosition = lineHeight / 2 - layoutHeight / 2;
      }
      filterList.setPadding(0, verticalPosition, 0, verticalPosition);
      FilterListEditView.this.verticalPosition = verticalPosition;

      // Returning true lets the current frame draw with the new padding.
      return true;
    }
  };

  /**
   * Returns the same list instance the adapter holds, or null before loadFilters has run.
   */
  public List<ListItem> getFilterList() {
    if (filters != null) {
      return filters;
    }
    return null;
  }


  /**
   * The tag is used as the group name: the matching icon is highlighted at once, and the list
   * scrolls to the group's first filter 100 ms later.
   */
  @Override
  public void onClick(View v) {
    String filterName = v.getTag().toString();
    highlightGroup(filterName);
    scrollToGroupDelayed(filterName);
  }

  /**
   * Returns the first position whose filter has this group. A null or empty name, an unknown
   * group, or a list that is not loaded all give 0. Every item must be a FilterItem.
   */
  public int indexOfGroup(String name) {
    if (filters != null) {
      if (!TextUtils.isEmpty(name)) {
        for (int i = 0; i < filters.size(); i++) {
          ListItem item = filters.get(i);
          if (name.equals(((FilterItem) item).filter.group)) {
            return i;
          }
        }
      }
    }
    return 0;
  }

  // Wraps around to the last filter when the first one is selected.
  private Filter findPreviousFilter(Filter filter) {
    // Expects loadFilters to have run and every item to be a FilterItem. A filter that is not in
    // the list gives the original filter.
    int nFilters = filters.size();
    int i = 0;
    while (i < nFilters) {
      ListItem item = filters.get(i);
      if (filter.equals(((FilterItem) item).filter)) {
        // Example with 10 items: position 0 gives (0 - 1 + 10) % 10 = 9, the last item.
        i = (i - 1 + nFilters) % nFilters;
        return ((FilterItem) filters.get(i)).filter;
      }
      i++;
    }
    return FilterCatalog.originalFilter;
  }

  private Filter findNextFilter(Filter filter) {
    int nFilters = filters.size();
    int i = 0;
    while (i < nFilters) {
      ListItem item = filters.get(i);
      if (filter.equals(((FilterItem) item).filter)) {
        // Example with 10 items: position 9 gives (9 + 1) % 10 = 0, the first item.
        i = (i + 1) % nFilters;
        return ((FilterItem) filters.get(i)).filter;
      }
      i++;
    }
    return FilterCatalog.originalFilter;
  }

  /**
   * Any name not listed falls back to the Hot icon, and Original and Color share the same
   * drawable.
   */
  public int getGroupIcon(String name) {
    switch (name) {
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
      default:
        return R.drawable.filter_edit_hot;
    }
  }

  /**
   * Setting a menu listener also shows the edit control container.
   */
  public void setMenuListener(MenuListener menuListener) {
    this.menuListener = menuListener;
    editControlContainer.setVisibility(View.VISIBLE);
  }

  /**
   * Both listeners are called, menu listener first, and only when ClickUtils.isFastClick returns
   * true.
   */
  @OnClick(R.id.edit_individual_save)
  void onClickEditIndividualSave() {
    if (ClickUtils.isFastClick()) {
      if(menuListener != null){
        menuListener.saveIndividualEdit();
      }
      if(editViewLevel2Listener != null){
        editViewLevel2Listener.saveEditLevel2();
      }
    }
  }

  @OnClick(R.id.edit_individual_close)
  void onClickEditIndividual() {

    if (ClickUtils.isFastClick()) {
      if(menuListener != null){
        menuListener.openIndividualEdit();
      }
      if(editViewLevel2Listener != null){
        editViewLevel2Listener.openEditLevel2();
      }
    }
  }

  /**
   * Its signature matches View.setSaveEnabled, so this overrides it: calls here only toggle the
   * save button and do not reach the View implementation.
   */
  public void setSaveEnabled(boolean enable) {
    saveButton.setEnabled(enable);
  }

  @OnClick(R.id.store_layout)
  void onClickStore() {
    if (ClickUtils.isFastClick()) {
    }
  }

}
