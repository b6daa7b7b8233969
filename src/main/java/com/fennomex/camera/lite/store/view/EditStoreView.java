/*
 * Scrollable edit-mode sticker store panel that shows a loading or error layout until categories
 * arrive, then builds one tab and one pager page per category. setStickerCategoriesList must run
 * first. It fills categoriesList, whose order matches pager positions, and stickerViews, which
 * maps each category id to the recycler adapter of its page. Later data, download, selection and
 * per-category error calls take a category id and are forwarded to that adapter; they have no
 * effect, or return null, when no adapter matches. Page changes and the reload button both turn
 * the current page back into a category id through getCurrentCategoryId.
 */
package com.fennomex.camera.lite.store.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.apollo.downloadlibrary.DownloadInfo;
import com.google.android.material.tabs.TabLayout;
import com.fennomex.camera.lite.store.EventTracker;
import com.fennomex.camera.lite.store.R;
import com.fennomex.camera.lite.store.adapter.StickerPagerAdapter;
import com.fennomex.camera.lite.store.adapter.TabResourceRecyclerAdapter;
import com.fennomex.camera.lite.store.fragment.TabResourceFragment;
import com.fennomex.camera.lite.store.listener.StickerRequestListener;
import com.fennomex.camera.lite.store.data.category.StickerCategory;
import com.fennomex.camera.lite.store.data.error.StoreErrorCode;
import com.fennomex.camera.lite.store.data.material.bean.MaterialItem;
import com.fennomex.camera.lite.store.data.material.bean.StickerTopic;
import com.fennomex.camera.lite.widget.ExceptionLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 编辑模式对应的贴纸
 */
public final class EditStoreView extends NestedScrollView {

    /**
     * When true, this turns on debug logging and makes the unexpected CODE_SUCCESS branches throw;
     * while it is false those lines never run.
     */
    private static final boolean DEBUG = false;
    private static final String TAG = "EditStoreView";
    private ExceptionLayout mExceptionView;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * Height in pixels given to the exception layout, read from the exception_height attribute; it
     * is 0 when the attribute is absent.
     */
    private int exceptionHeight = 0;
    /**
     * Maps a category id (from StickerCategory.getId) to the adapter of that category's page. It
     * is null until setStickerCategoriesList runs, and each call to that method replaces it.
     */
    private HashMap<Integer, TabResourceRecyclerAdapter> stickerViews;
    private IViewTabChangedListener tabChangedListener;
    /**
     * Categories in pager order, so index i is both tab i and page i. This is the list that was
     * passed in, not a copy.
     */
    private List<StickerCategory> categoriesList;

    public EditStoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The styled attributes are read and the TypedArray recycled before the layout is inflated
     * into this view, which makes the child views exist for the findViewById calls that follow.
     * The view starts in the LOADING state until setStickerCategoriesList or showError changes it.
     */
    public EditStoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EditStoreView, defStyleAttr, 0);
        exceptionHeight = a.getDimensionPixelSize(R.styleable.EditStoreView_exception_height, 0);
        a.recycle();
        LayoutInflater.from(context).inflate(R.layout.layout_edit_store, this);
        mExceptionView = findViewById(R.id.exception_layout);
        mTabLayout = findViewById(R.id.tablayout);
        mViewPager = findViewById(R.id.viewpager);
        mExceptionView.getLayoutParams().height = exceptionHeight;
        mExceptionView.setLayoutState(ExceptionLayout.State.LOADING);
        // On every page selection the listener, if one is set, receives the category id of the new
        // page, or -1 when it can't be resolved.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int categoryId = getCurrentCategoryId();
                if (tabChangedListener != null) {
                    tabChangedListener.onTabChanged(categoryId);
                }
            }
        });
    }

    /**
     * The three helpers below share one shape: they look up the category's adapter and tell it how
     * the pending request ended. They do nothing before categories are set or for an unknown id.
     * This one calls finishLoading and is used when a category returns no data.
     */
    private void stopLoading(Integer integer) {
        if (stickerViews != null) {
            TabResourceRecyclerAdapter TabResourceRecyclerAdapter = stickerViews.get(integer);
            if (TabResourceRecyclerAdapter != null) {
                TabResourceRecyclerAdapter.finishLoading();
            }
        }
    }

    /**
     * Calls finishRefresh; it is used for request and server errors and as the fallback for other
     * codes.
     */
    private void pauseCategory(Integer id) {
        if (stickerViews != null) {
            TabResourceRecyclerAdapter TabResourceRecyclerAdapter = stickerViews.get(id);
            if (TabResourceRecyclerAdapter != null) {
                TabResourceRecyclerAdapter.finishRefresh();
            }
        }
    }

    /**
     * Calls finishRetry; it is used for the no-network case and when the user taps reload.
     */
    private void resumeCategory(Integer id) {
        if (stickerViews != null) {
            TabResourceRecyclerAdapter TabResourceRecyclerAdapter = stickerViews.get(id);
            if (TabResourceRecyclerAdapter != null) {
                TabResourceRecyclerAdapter.finishRetry();
            }
        }
    }


    /**
     * Holds the store view only through a WeakReference; if the view has been collected, onReload
     * returns without doing anything.
     */
    static class ReloadClickListener implements ExceptionLayout.ReloadOnclickListener {
        WeakReference<EditStoreView> ref;
        View.OnClickListener onClickListener;

        public ReloadClickListener(EditStoreView storeView, View.OnClickListener onClickListener) {
            this.ref = new WeakReference<>(storeView);
            this.onClickListener = onClickListener;
        }

        @Override
        public void onReload() {
            EditStoreView storeView = ref.get();
            if (storeView == null)
                return;
            // The current category's adapter gets finishRetry before the caller's listener runs.
            storeView.mExceptionView.setLayoutState(ExceptionLayout.State.LOADING);
            storeView.resumeCategory(storeView.getCurrentCategoryId());
            if (onClickListener != null) {
                onClickListener.onClick(storeView);
            }
        }
    }

    /**
     * Wraps the caller's listener so that each reload first puts the page back into LOADING and
     * retries the current category. The caller's listener then receives this store view as the
     * clicked View.
     */
    public void setReloadOnclickListener(View.OnClickListener onClickListener) {
        mExceptionView.setReloadOnclickListener(new ReloadClickListener(this, onClickListener));
    }

    /**
     * Maps the pager's current position to the category at the same index in categoriesList. It
     * returns -1 when no categories are set, when the position is past the end of the list, or
     * when the entry is null. For example, with 3 categories and current item 3 the result is -1.
     */
    public int getCurrentCategoryId() {
        if (categoriesList != null && mViewPager.getCurrentItem() < categoriesList.size()) {
            StickerCategory category = categoriesList.get(mViewPager.getCurrentItem());
            if (category != null)
                return category.getCategoryId();
        }
        return -1;
    }

    /**
     * Rebuilds the tabs and pages from the given categories and switches the layout to DATA. Each
     * category gets a new TabResourceRecyclerAdapter and TabResourceFragment. The adapter is
     * handed to the fragment directly and is also registered in stickerViews under the category
     * id, which is how later calls reach it. The list must not be null, because it is iterated
     * without a check.
     */
    public void setStickerCategoriesList(List<StickerCategory> stickerCategoriesList, Boolean waitForNet, StickerRequestListener tabResourceRequestListener, String fromSource, int classifyType, FragmentManager fragmentManager) {
        if (DEBUG) {
            Log.d(TAG, "stickerCategoriesList:" + stickerCategoriesList + " isWaitForNet:" + waitForNet);
        }

        mExceptionView.setLayoutState(ExceptionLayout.State.DATA);
        ArrayList<TabResourceFragment> fragments = new ArrayList<>();
        stickerViews = new HashMap<>();
        // Classify types 0, 1, 7, 8 and 9 set this flag, and every adapter built in this call
        // receives it; any other type clears it.
        boolean isTemplateEditPage = (classifyType == 0 || classifyType == 1 || classifyType == 7 || classifyType == 8 || classifyType == 9);

        categoriesList = stickerCategoriesList;
        for (StickerCategory categories : stickerCategoriesList) {
            int categoryId = categories.getId();
            String categoryDesc = categories.getName();
            TabResourceFragment fragment = new TabResourceFragment();
            TabResourceRecyclerAdapter TabResourceRecyclerAdapter = new TabResourceRecyclerAdapter(categoryId, categoryDesc, isTemplateEditPage);
            TabResourceRecyclerAdapter.setTabResourceRequest(tabResourceRequestListener);
            TabResourceRecyclerAdapter.setFromSource(fromSource);
            fragment.setFragmentAdapter(TabResourceRecyclerAdapter);
            stickerViews.put(categoryId, TabResourceRecyclerAdapter);
            Bundle args = new Bundle();
            args.putInt("classify_id", categoryId);
            args.putString("classify_name", categoryDesc);
            args.putInt("classify_type", classifyType);
            fragment.setArguments(args);
            fragments.add(fragment);
            //添加tab标签
            mTabLayout.addTab(mTabLayout.newTab());
            if (DEBUG) {
                Log.d(TAG, "hashCode:" + fragment.hashCode() + "  CLASSIFY_ID:" + categoryId + " CLASSIFY_NAME:" + categoryDesc);
            }
        }
        // The tab layout is linked with autoRefresh false before the adapter is set. The custom
        // tab views are applied afterwards, once the pager has its adapter.
        mTabLayout.setupWithViewPager(mViewPager, false);
        StickerPagerAdapter viewPagerAdapter = new StickerPagerAdapter(
                fragments, fragmentManager);
        mViewPager.setAdapter(viewPagerAdapter);
        // Each tab i gets a custom view whose plain title shows the display name of category i and
        // whose mission title is hidden; highlightClassifyTabs later swaps these two for chosen
        // tabs. This loop relies on a tab existing at every index i.
        for (int i = 0; i < stickerCategoriesList.size(); i++) {
            View tabItemView = LayoutInflater.from(getContext()).inflate(R.layout.view_tab_item_layout, mTabLayout, false);
            TextView textView = tabItemView.findViewById(R.id.tv_tab_item_title);
            textView.setVisibility(VISIBLE);
            TextView missionTextView = tabItemView.findViewById(R.id.tv_tab_mission_item_title);
            missionTextView.setVisibility(GONE);
            textView.setText(stickerCategoriesList.get(i).getDisplayName());
            mTabLayout.getTabAt(i).setCustomView(tabItemView);
        }

    }

    /**
     * 根据分类id加载数据
     */
    public void setWordicsList(int id, List<MaterialItem> wordicsList, boolean isLoadMore) {
        // Does nothing before categories are set or for an id with no adapter. isLoadMore is
        // passed to setWordData unchanged.
        if (stickerViews != null) {
            TabResourceRecyclerAdapter TabResourceRecyclerAdapter = stickerViews.get(id);
            if (TabResourceRecyclerAdapter != null) {
                TabResourceRecyclerAdapter.setWordData(wordicsList, isLoadMore);
            }
        }
    }

    /**
     * Logs one guide exposure event with a fixed name and style bundle; highlightClassifyTabs
     * calls it at most once per call.
     */
    private void logGuideExposure() {
        Bundle bundle = new Bundle();
        bundle.putString("name_s", "cutout_activity_guide");
        bundle.putString("style_s", "icon");
        EventTracker.getInstance().log(67240565, bundle);
    }

    /**
     * Walks categoriesList in order, keeping index in step with the tab position, and marks each
     * category whose getCategoryId appears in classifyIds: its plain title is hidden and its
     * mission title shows the display name. The exposure event is logged on the first match even
     * when that tab is missing. For example, categories with ids 5, 8 and 9 and classifyIds [9, 8]
     * switch tabs 1 and 2 and log one event.
     */
    public void highlightClassifyTabs(List<Integer> classifyIds) {
        if (categoriesList == null) {
            return;
        }
        boolean hasTrackExposure = false;
        int index = 0;
        for (StickerCategory categories : categoriesList) {
            for (int id : classifyIds) {
                if (categories.getCategoryId() != id) {
                    continue;
                } else {
                    if (!hasTrackExposure) {
                        hasTrackExposure = true;
                        logGuideExposure();
                    }
                }
                // Guards getTabAt against an index at or past the tab count.
                if (mTabLayout.getTabCount() <= index) {
                    continue;
                }
                View tabView = mTabLayout.getTabAt(index).getCustomView();
                TextView textView = tabView != null ? tabView.findViewById(R.id.tv_tab_item_title) : null;
                if (textView != null) {
                    textView.setVisibility(GONE);
                }
                TextView missionTextView = tabView != null ? tabView.findViewById(R.id.tv_tab_mission_item_title) : null;
                if (missionTextView != null) {
                    missionTextView.setVisibility(VISIBLE);
                }
                if (missionTextView != null) {
                    missionTextView.setText(categories.getDisplayName());
                }
                // Stops checking further ids once this category has matched, so a duplicate id in
                // classifyIds does not handle the same tab twice.
                break;
            }
            index++;
        }
    }

    /**
     * Per-category counterpart of showError: instead of changing the page layout, it tells the
     * category's adapter how its request ended. No network leads to finishRetry, empty data leads
     * to finishLoading, and every other code leads to finishRefresh.
     */
    public void showClassifyError(StoreErrorCode errorCode, int classifyId) {
        switch (errorCode) {
            case CODE_SUCCESS:
                /*
                这个肯定不存在的
                 */
                pauseCategory(classifyId);
                // With DEBUG false this throw is never reached, so CODE_SUCCESS is handled like a
                // request error.
                if (DEBUG)
                    throw new RuntimeException("Wrong error code!");
                break;
            case CODE_NO_NETWORK:
                resumeCategory(classifyId);
                break;
            case CODE_REQUEST_ERROR:
            case CODE_UN_KNOW:
            case CODE_RESPONSE_NOT_OK:
            case CODE_PAGE_SIZE_ERROR:
            case CODE_RESPONSE_SERVICE_ERROR:
                pauseCategory(classifyId);
                break;
            case CODE_DATA_NULL:
                stopLoading(classifyId);
                break;
            default:
                pauseCategory(classifyId);
        }
    }

    /**
     * Switches the whole-page exception layout by error code. No network shows NO_NET, empty data
     * shows EMPTY, and anything else shows ERROR.
     */
    public void showError(StoreErrorCode errorCode) {
        switch (errorCode) {
            case CODE_SUCCESS:
                /*
                这个肯定不存在的
                 */
                mExceptionView.setLayoutState(ExceptionLayout.State.ERROR);
                // Reached only when DEBUG is true; otherwise CODE_SUCCESS simply leaves the ERROR
                // state set.
                if (DEBUG)
                    throw new RuntimeException("Wrong error code!");
                break;
            case CODE_NO_NETWORK:
                mExceptionView.setLayoutState(ExceptionLayout.State.NO_NET);
                break;
            case CODE_REQUEST_ERROR:
            case CODE_UN_KNOW:
            case CODE_RESPONSE_NOT_OK:
            case CODE_PAGE_SIZE_ERROR:
            case CODE_RESPONSE_SERVICE_ERROR:
                mExceptionView.setLayoutState(ExceptionLayout.State.ERROR);
                break;
            case CODE_DATA_NULL:
                mExceptionView.setLayoutState(ExceptionLayout.State.EMPTY);
                break;
            default:
                mExceptionView.setLayoutState(ExceptionLayout.State.ERROR);
        }
    }

    /**
     * Prepends the resource to the adapter of category id and returns the adapter's result. A null
     * return, distinct from false, means no adapter exists for the id, so callers must check it
     * before unboxing.
     */
    public Boolean bindResource(int id, org.uma.model.Resource<View> resource) {
        if (stickerViews != null) {
            TabResourceRecyclerAdapter TabResourceRecyclerAdapter = stickerViews.get(id);
            if (TabResourceRecyclerAdapter != null) {
                return TabResourceRecyclerAdapter.prependResource(resource);
            }
        }
        return null;
    }

    /**
     * Hands topics to the adapter of category id, with isLoadMore passed through; the call is
     * ignored when no adapter matches.
     */
    public void setTopicsList(int id, List<StickerTopic> stickerTopicsList, boolean isLoadMore) {
        if (stickerViews != null) {
            TabResourceRecyclerAdapter TabResourceRecyclerAdapter = stickerViews.get(id);
            if (TabResourceRecyclerAdapter != null) {
                TabResourceRecyclerAdapter.setTopicData(stickerTopicsList, isLoadMore);
            }
        }
    }

    /**
     * Returns the adapter's topic list for category id, or null before categories are set or for
     * an unknown id.
     */
    public List<StickerTopic> getTopicsList(int id) {
        if (stickerViews != null) {
            TabResourceRecyclerAdapter TabResourceRecyclerAdapter = stickerViews.get(id);
            if (TabResourceRecyclerAdapter != null) {
                return TabResourceRecyclerAdapter.getTopicList();
            }
        }
        return null;
    }

    /**
     * Forwards download progress to the adapter of the category that owns the sticker. The id
     * picks the adapter, and stickerId picks the item inside it.
     */
    public void updateProgress(int id, String stickerId, int progress) {
        if (stickerViews != null) {
            TabResourceRecyclerAdapter TabResourceRecyclerAdapter = stickerViews.get(id);
            if (TabResourceRecyclerAdapter != null) {
                TabResourceRecyclerAdapter.updateStickerProgress(stickerId, progress);
            }
        }
    }

    /**
     * Routes a failed download to the adapter of the owning category; the call is ignored for an
     * unknown id.
     */
    public void onDownloadError(int id, String stickerId, DownloadInfo error) {
        if (stickerViews != null) {
            TabResourceRecyclerAdapter TabResourceRecyclerAdapter = stickerViews.get(id);
            if (TabResourceRecyclerAdapter != null) {
                TabResourceRecyclerAdapter.onDownloadError(stickerId, error);
            }
        }
    }

    /**
     * Routes a finished download, with its local file path, to the adapter of the owning category.
     */
    public void onDownloadFinished(int id, String stickerId, String filePath) {
        if (stickerViews != null) {
            TabResourceRecyclerAdapter TabResourceRecyclerAdapter = stickerViews.get(id);
            if (TabResourceRecyclerAdapter != null) {
                TabResourceRecyclerAdapter.onDownloadSuccess(stickerId, filePath);
            }
        }
    }

    /**
     * Spreads a selection to every page. The category where it happened (id) gets
     * notifySelectedChanged, and each other category gets selectResource with the same resource
     * id. For example, with adapters for 3, 4 and 7 and id 4, adapter 4 is notified while 3 and 7
     * select the resource.
     */
    public void onResourceChanged(int id, String resourceId) {
        if (stickerViews != null) {
            for (int key : stickerViews.keySet()) {
                if (id != key) {
                    if (stickerViews != null) {
                        TabResourceRecyclerAdapter TabResourceRecyclerAdapter = stickerViews.get(key);
                        if (TabResourceRecyclerAdapter != null) {
                            TabResourceRecyclerAdapter.selectResource(resourceId);
                        }
                    }
                } else {
                    if (stickerViews != null) {
                        TabResourceRecyclerAdapter TabResourceRecyclerAdapter = stickerViews.get(key);
                        if (TabResourceRecyclerAdapter != null) {
                            TabResourceRecyclerAdapter.notifySelectedChanged(resourceId);
                        }
                    }
                }
            }
        }

    }

    /**
     * Changes only the tab strip's visibility; the pager keeps its pages.
     */
    public void setTabVisibility(int visibility) {
        mTabLayout.setVisibility(visibility);
    }

    /**
     * Asks the pager adapter to refresh only when it is a StickerPagerAdapter, so this does
     * nothing before setStickerCategoriesList sets one.
     */
    public void refreshAdapter() {
        if (mViewPager == null) {
            return;
        }
        PagerAdapter pagerAdapter = mViewPager.getAdapter();
        if (pagerAdapter instanceof StickerPagerAdapter) {
            StickerPagerAdapter stickerPagerAdapter = (StickerPagerAdapter) pagerAdapter;
            stickerPagerAdapter.refresh();
        }

    }

    /**
     * Returns the same list given to setStickerCategoriesList, or null before that call. Changing
     * it also changes what getCurrentCategoryId and highlightClassifyTabs see.
     */
    public List<StickerCategory> getCategoriesList() {
        return categoriesList;
    }

    /**
     * Only one listener is kept: a new one replaces the old one, and null stops tab-change
     * callbacks.
     */
    public void setTabChangedListener(IViewTabChangedListener tabChangedListener) {
        this.tabChangedListener = tabChangedListener;
    }

    public IViewTabChangedListener getTabChangedListener() {
        return tabChangedListener;
    }

    /**
     * Callback for page changes; categoryId is the category id of the new page, or -1 when it
     * can't be resolved.
     */
    public interface IViewTabChangedListener {
        void onTabChanged(int categoryId);
    }
}
