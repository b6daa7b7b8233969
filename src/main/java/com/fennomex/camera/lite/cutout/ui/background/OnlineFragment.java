/*
 * Fills an EditStoreView with online store content loaded through StickerRepository, with one
 * listener object per request. onTabSelected sets mode, partly from the current edit session, and
 * reloadByMode uses it to choose which categories load. TabResourceRequest uses it to choose how
 * each tab's content loads. In mode 0 missions are also loaded from MissionRepository. Category
 * tabs that have a mission are highlighted, and when a tab becomes current a mission badge view is
 * bound into it. Applied items are passed to resourceListener and can set the mission tied to the
 * edit in MissionHolder.
 */
package com.fennomex.camera.lite.cutout.ui.background;

import android.os.Bundle;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.analytics.EventTracker;
import com.fennomex.camera.lite.cutout.data.EditSession;
import com.fennomex.camera.lite.push.CutoutStats;
import com.fennomex.camera.lite.data.cache.MissionHolder;
import com.fennomex.camera.lite.gallery.view.BaseFragment;
import com.fennomex.camera.lite.square.SquareAppInfo;
import com.fennomex.camera.lite.square.bean.Mission;
import com.fennomex.camera.lite.square.presenter.MissionRepository;
import com.fennomex.camera.lite.store.adapter.TabResourceRecyclerAdapter;
import com.fennomex.camera.lite.store.data.category.StickerCategory;
import com.fennomex.camera.lite.store.data.material.bean.MaterialItem;
import com.fennomex.camera.lite.store.data.source.repository.StickerRepository;
import com.fennomex.camera.lite.store.data.material.bean.StickerTopic;
import com.fennomex.camera.lite.store.data.material.download.StickerDownloader;
import com.fennomex.camera.lite.store.listener.StickerRequestListener;
import com.fennomex.camera.lite.store.view.EditStoreView;
import com.fennomex.camera.lite.views.MissionBriefSymbolView;

import org.uma.recycler.TabViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OnlineFragment extends BaseFragment implements BackgroundTabHost, EditStoreView.IViewTabChangedListener {
    /**
     * Fixed arguments for repository calls: DEFAULT_CATEGORY goes to loadTopics and
     * DEFAULT_PAGE_SIZE to loadMaterials.
     */
    private static final Integer DEFAULT_CATEGORY = 7;
    private static final Integer DEFAULT_PAGE_SIZE = 80;

    /**
     * Takes the values 0, 2, 4, 7 or 8 as set by onTabSelected; mission highlighting and badges
     * run only in mode 0.
     */
    private int mode = 0;
    /**
     * Edit session kept for modes 7 and 8; its category, app and module ids drive those modes'
     * loads.
     */
    private EditSession session;

    private String pageKey;

    /**
     * Mission bound for each category id, filled by showMissionBadge.
     */
    private LongSparseArray<Mission> missionMap = new LongSparseArray<>();
    private MissionRepository missionManager;
    private BackgroundResourceListener resourceListener;

    @BindView(R.id.edit_store_view)
    EditStoreView mEditStoreView;

    private Unbinder unbinder;

    @Override
    public void onTabChanged(int position) {
        // The badge follows the category currently shown in the view, not the position passed in.
        int id = mEditStoreView.getCurrentCategoryId();
        showMissionBadge(id);
    }

    /**
     * Collects the ids of categories that have a mission under app id 800000 and highlights those
     * tabs. If missions or categories are not available yet it does nothing; buildTabs calls it
     * after each category list is set.
     */
    final void refreshCategoryMissions() {
        if (mode != 0) return;
        final List<StickerCategory> storeCategories = mEditStoreView.getCategoriesList();
        List<Mission> missions = missionManager.getMissions();
        if (missions == null || storeCategories == null) return;
        List<Integer> storeCategoryIds = new ArrayList<>();
        for (StickerCategory category : storeCategories) {
            int categoryId = category.getCategoryId();
            Mission m = SquareAppInfo.findCategoryMission(800000L, categoryId, missions);
            if (m == null) continue;
            storeCategoryIds.add(categoryId);
        }
        mEditStoreView.highlightClassifyTabs(storeCategoryIds);
    }

    /**
     * Finds one mission for the category and its topic ids and marks it shown. It then binds a
     * MissionBriefSymbolView into that category as a MISSION-type holder keyed by the mission id.
     * A negative id, a missing list or no match leaves the view unchanged.
     */
    final void showMissionBadge(final int cId) {
        if (mode != 0) return;
        if (cId < 0) return;
        List<StickerTopic> topicTabs = mEditStoreView.getTopicsList(cId);
        List<Mission> missions = missionManager.getMissions();
        if (missions == null || topicTabs == null) return;
        List<Long> topicIds = new ArrayList<>();
        for (StickerTopic tab : topicTabs) {
            if (tab == null) continue;
            topicIds.add(tab.getTopicId());
        }
        Mission m = SquareAppInfo.findMission(800000L, (long) cId, topicIds, missions);
        if (m == null) return;

        missionManager.markMissionShown(m.id);

        MissionBriefSymbolView missionView = MissionBriefSymbolView.create(super.context, m);
        missionView.setPresent(missionManager);

        TabViewHolder<View> holder = new TabViewHolder<>(TabResourceRecyclerAdapter.ViewType.MISSION.ordinal());
        holder.setId(String.valueOf(m.id));
        holder.setData(missionView);
        mEditStoreView.bindResource(cId, holder);
        missionMap.append((long) cId, m);
    }

    @Override
    public void onTabSelected(int mode) {
        switch (mode) {
            case 0:
                EditSession editSession = CutoutStats.getEditSession();
                if (editSession == null) {
                    this.mode = 0;
                    break;
                }
                if (7 == editSession.type) {
                    this.mode = editSession.type;
                    this.session = editSession;
                } else if (8 == editSession.type) {
                    this.mode = editSession.type;
                    this.session = editSession;
                }
                break;
            case 1:
                this.mode = 2;
                break;
            case 2:
                this.mode = 4;
                break;
        }
    }

    /**
     * Mode 0 starts the mission load alongside the category load, and modes 2 and 4 load
     * categories only. Mode 7 loads the session's categories, and mode 8 builds one tab from the
     * session without a repository call.
     */
    private void reloadByMode() {
        switch (mode) {
            case 0:
                loadMissions();
                loadStoreCategories();
                break;
            case 2:
            case 4:
                loadStoreCategories();
                break;
            case 7:
                loadCutoutStore();
                break;
            case 8:
                loadCutoutTab();
                break;
        }
    }

    private void loadMissions() {
        missionManager.loadMissions(new MissionLoadListener(this));
    }

    private void loadStoreCategories() {
        StickerRepository.instance.loadCategories(getContext(), mode, new CategoryLoadListener(this));
    }

    /**
     * Needs session, which only an edit session of type 8 sets for this mode.
     */
    private void loadCutoutTab() {
        ArrayList<StickerCategory> tabs = new ArrayList<>();
        tabs.add(new StickerCategory(session.categoryId,
                session.categoryName,
                new ArrayList<>()));
        mEditStoreView.setStickerCategoriesList(tabs,
                false,
                new TabResourceRequest(),
                pageKey,
                mode,
                getChildFragmentManager());
    }

    private void loadCutoutStore() {
        StickerRepository.instance.loadSessionCategories(getContext(), session.appId, session.moduleId, false,
                new SessionCategoryLoadListener(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageKey = "cutout_edit_page";
        missionManager = new MissionRepository();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_online, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        mEditStoreView.setReloadOnclickListener(v -> reloadByMode());
        mEditStoreView.setTabChangedListener(this);
        reloadByMode();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the unbinder reference keeps a later onDestroyView from unbinding a second
        // time.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (missionManager != null) {
            missionManager.release();
        }
    }

    @Override
    public void clearStore() {
        if (mEditStoreView == null) {
            return;
        }
        mEditStoreView.refreshAdapter();
    }

    @Override
    public void updateItem(int categoryId, String key) {
        if (mEditStoreView != null) {
            mEditStoreView.onResourceChanged(categoryId, key);
        }
        // No item applied any more, so no mission is linked to the edit.
        if (categoryId <= 0 || key.isEmpty() || "0".equals(key)) {
            MissionHolder.setMission((Mission) null);
        }
    }

    /**
     * buildTabs checks this before touching mEditStoreView, which unbinding in onDestroyView
     * clears.
     */
    final boolean isDetachedFromHost() {
        return !isAdded() || mEditStoreView == null;
    }

    public void setBackgroundResourceListener(BackgroundTabHost.BackgroundResourceListener listener) {
        this.resourceListener = listener;
    }

    void buildTabs(List<StickerCategory> resultList, Boolean fromCache) {
        if (isDetachedFromHost()) return;
        mEditStoreView.setStickerCategoriesList(resultList, fromCache, new TabResourceRequest(), pageKey, mode, getChildFragmentManager());
        refreshCategoryMissions();
    }

    /**
     * Loads one page of up to 80 materials for a subcategory; MaterialLoadListener is given that
     * subcategory id.
     */
    private void loadStoreItems(int appId, int category, int subCategory, int page, boolean isHotTab, boolean selectFirstTabIfResultsNull) {
        StickerRepository.instance.loadMaterials(super.context,
                appId,
                category,
                subCategory,
                page,
                DEFAULT_PAGE_SIZE,
                isHotTab,
                selectFirstTabIfResultsNull,
                new MaterialLoadListener(this, subCategory));
    }

    private void loadPage(int categoryId, int pageIndex) {
        StickerRepository.instance.loadTopics(super.context,
                mode,
                categoryId,
                DEFAULT_CATEGORY,
                pageIndex,
                new TopicLoadListener(this, categoryId));
    }

    String searchKeyword = "";

    class TabResourceRequest implements StickerRequestListener {
        @Override
        public void loadTab(final int categoryId, final int prevId) {
            // Modes 0 and 4 load topic pages for the category. Mode 2 loads materials with the
            // fixed ids 800000 and 8020 and both flags on. Modes 7 and 8 use the session's app and
            // module ids with both flags off. prevId is passed on as the page.
            switch (mode) {
                case 0:
                case 4:
                    loadPage(categoryId, prevId);
                    break;
                case 2:
                    loadStoreItems(800000, 8020, categoryId, prevId, true, true);
                    break;
                case 7:
                case 8:
                    loadStoreItems(session.appId, session.moduleId, categoryId, prevId, false, false);
                    break;
            }
        }

        @Override
        public void onItemDownloaded(int cid, String tabName, final MaterialItem materialItem) {
            // The download listener gets this request object, the category id and tab name as well
            // as the item.
            StickerDownloader.instance.download(OnlineFragment.super.context, materialItem, pageKey,
                    new MaterialDownloadListener(OnlineFragment.this, this, cid, materialItem, tabName));
        }

        @Override
        public void onItemApplied(int cid, String typeName, MaterialItem materialItem) {
            if (resourceListener != null) {
                resourceListener.onResourceApplied(true, materialItem, OnlineFragment.this);
            }
            // Modes 0, 7 and 8 mark the item applied and log it as background, and only mode 0
            // links the mission found for the category and the item's topic. Mode 2 only logs it
            // as foreground, and mode 4 does neither.
            if (mode == 0 || 7 == mode || 8 == mode) {
                mEditStoreView.onResourceChanged(cid, materialItem.getMaterialId());
                EventTracker.logEvent("apply_btn", pageKey, "background", typeName, ("" + materialItem.getMaterialId()));

                if (mode == 0) {
                    MissionHolder.setMission(SquareAppInfo.findMission(800000L, cid, materialItem.getTopicId(),
                            missionManager.getMissions()));
                }
            } else if (2 == mode) {
                EventTracker.logEvent("apply_btn", pageKey, "foreground", typeName, ("" + materialItem.getMaterialId()));
            }
        }

        @Override
        public void onItemClick(String keyword, String typeName) {
            // The keyword is stored for every mode, including mode 4, which logs nothing.
            searchKeyword = keyword;
            if (2 == mode) {
                EventTracker.logAssetEvent("store_asset_click", pageKey, "foreground", typeName, ("" + keyword), "online");
            } else if ((0 == mode || 7 == mode || 8 == mode)) {
                EventTracker.logAssetEvent("store_asset_click", pageKey, "background", typeName, ("" + keyword), "online");
            }
        }
    }
}
