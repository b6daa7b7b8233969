/*
 * Fills an EditStoreView with tabs built from pictures on the device, loading them through Bolts
 * tasks that run in the background and deliver results on the UI thread. onTabSelected sets
 * tabType, and refreshTabs, run on view creation and on reload, uses it to load either the album
 * list or the local pictures. Either way, the result becomes StickerCategory tabs. When the store
 * view asks for a tab's content through TabResourceRequest, pictures become MaterialItems grouped
 * into StickerTopics. They come from the cached resourceList or from a fresh bucket load. Applied
 * items are forwarded to backgroundListener.
 */
package com.fennomex.camera.lite.cutout.ui.background;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import bolts.Task;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.analytics.EventTracker;
import com.fennomex.camera.lite.gallery.view.BaseFragment;
import com.fennomex.camera.lite.gallery.picture.AlbumItem;
import com.fennomex.camera.lite.gallery.picture.AlbumManager;
import com.fennomex.camera.lite.gallery.picture.ExtraPhotoLoader;
import com.fennomex.camera.lite.gallery.picture.Picture;
import com.fennomex.camera.lite.store.data.category.StickerCategory;
import com.fennomex.camera.lite.store.data.material.bean.MaterialItem;
import com.fennomex.camera.lite.store.data.material.bean.MaterialType;
import com.fennomex.camera.lite.store.data.material.bean.StickerTopic;
import com.fennomex.camera.lite.store.data.error.StoreErrorCode;
import com.fennomex.camera.lite.store.listener.StickerRequestListener;
import com.fennomex.camera.lite.store.view.EditStoreView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GalleryFragment extends BaseFragment implements BackgroundTabHost {
    /**
     * Selects the load path: 1 and 3 load the album list with tabs visible, and 10 loads local
     * pictures with tabs hidden; onTabSelected changes it.
     */
    private int tabType = 1;
    /**
     * Pictures from the latest background load; showTabs and TabResourceRequest.loadTab read it to
     * decide whether a tab can be filled from memory.
     */
    private ArrayList<Picture> resourceList;
    private String analyticsPage;
    private BackgroundTabHost.BackgroundResourceListener backgroundListener;

    @BindView(R.id.edit_store_view)
    EditStoreView mEditStoreView;

    private void refreshTabs() {
        switch (tabType) {
            case 1:
            case 3:
                loadStoreItems();
                mEditStoreView.setTabVisibility(View.VISIBLE);
                break;
            case 10:
                loadLocalCategories();
                mEditStoreView.setTabVisibility(View.GONE);
                break;
        }
    }

    /**
     * Runs the picture and album lookups off the UI thread and shows the result on it; a failed
     * task shows the empty-data error through showStoreList(null).
     */
    private void loadStoreItems() {
        Task.callInBackground(() -> {
            resourceList = ExtraPhotoLoader.loadDefaultPictures(MainApplication.getAppContext());
            List<AlbumItem> albumItems = AlbumManager.getInstance().getAlbumList();
            // The album holding the first loaded picture is moved to the front.
            if (resourceList != null && resourceList.size() > 0) {
                Picture first = resourceList.get(0);
                AlbumItem find = null;
                // Each album's bucket id is compared with the first picture's getDuration value.
                // The removal inside the for-each is followed at once by break, so the iterator is
                // never advanced after the list changes.
                for (AlbumItem item : albumItems) {
                    if (item.getBucketId() == first.getDuration()) {
                        albumItems.remove(item);
                        find = item;
                        break;
                    }
                }
                if (find != null) {
                    albumItems.add(0, find);
                }
            }
            return albumItems;
        }).continueWith(task -> {
            if (task.isFaulted()) {
                showStoreList(null);
            } else {
                List<AlbumItem> result = task.getResult();
                showStoreList(result);
            }

            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    private void loadLocalCategories() {
        Task.callInBackground(() -> {
            // The local picture list replaces resourceList, and showTabs builds its tab from the
            // first picture; on failure nothing is shown.
            resourceList = ExtraPhotoLoader.loadLocalPictures(MainApplication.getAppContext());

            return resourceList;
        }).continueWith(task -> {
            if (task.isFaulted()) {
                return null;
            }
            showTabs();

            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Builds one category from the first picture, using its getDuration value cast to int as the
     * id and its bucket name as the title; a null or empty list shows the empty-data error
     * instead.
     */
    private void showTabs() {
        if (resourceList == null || resourceList.isEmpty()) {
            mEditStoreView.showError(StoreErrorCode.CODE_DATA_NULL);
            return;
        }
        Picture picture = resourceList.get(0);
        ArrayList<StickerCategory> tabs = new ArrayList<>();
        tabs.add(new StickerCategory((int) picture.getDuration(), picture.getBucketName(), new ArrayList<>()));
        if (tabs.isEmpty()) {
            mEditStoreView.showError(StoreErrorCode.CODE_DATA_NULL);
        } else {
            mEditStoreView.setStickerCategoriesList(tabs,
                    false,
                    new TabResourceRequest(),
                    analyticsPage,
                    tabType,
                    getChildFragmentManager());
        }
    }

    @Override
    public void onTabSelected(int position) {
        // Positions 0, 1 and 2 map to tabType 1, 3 and 10, and other positions keep the current
        // type; the new value takes effect at the next refreshTabs, on view creation or reload.
        switch (position) {
            case 0:
                tabType = 1;
                break;
            case 1:
                tabType = 3;
                break;
            case 2:
                tabType = 10;
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analyticsPage = "cutout_edit_page";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // refreshTabs runs as soon as the view is bound, and the reload button reruns it with
        // whatever tabType is current then.
        View rootView = inflater.inflate(R.layout.fragment_online, container, false);
        ButterKnife.bind(this, rootView);
        refreshTabs();
        mEditStoreView.setReloadOnclickListener(v -> refreshTabs());
        return rootView;
    }

    @Override
    public void clearStore() {
        if (mEditStoreView == null) {
            return;
        }
        mEditStoreView.refreshAdapter();
    }

    public void setBackgroundResourceListener(BackgroundTabHost.BackgroundResourceListener listener) {
        this.backgroundListener = listener;
    }

    /**
     * Builds one category per album bucket, keeping the first album seen for each bucket id; for
     * example, buckets 5, 9, 5 give two tabs, 5 then 9, with each id cast to int.
     */
    private void showStoreList(List<AlbumItem> resultList) {
        if (resultList == null || resultList.isEmpty()) {
            mEditStoreView.showError(StoreErrorCode.CODE_DATA_NULL);
            return;
        }
        ArrayList<StickerCategory> tabs = new ArrayList<>();
        Set<Long> duplicate = new HashSet<>();
        for (AlbumItem item : resultList) {
            if (duplicate.contains(item.getBucketId())) {
                continue;
            }
            tabs.add(new StickerCategory((int) item.getBucketId(), item.getBucketName(), new ArrayList<>()));
            duplicate.add(item.getBucketId());
        }
        if (tabs.isEmpty()) {
            mEditStoreView.showError(StoreErrorCode.CODE_DATA_NULL);
        } else {
            mEditStoreView.setStickerCategoriesList(tabs,
                    false,
                    new TabResourceRequest(),
                    analyticsPage,
                    tabType,
                    getChildFragmentManager());
        }
    }

    @Override
    public void updateItem(int categoryId, String key) {
        if (mEditStoreView != null) {
            mEditStoreView.onResourceChanged(categoryId, key);
        }
    }

    /**
     * Each picture becomes a MaterialItem keyed by the picture id, with its path in three fields.
     * With isCatetory set, pictures are split into topics by date string; otherwise they all go
     * into one untitled topic with id 0.
     */
    private void buildTabs(List<Picture> resultList, int categoryId, boolean isCatetory) {
        List<StickerTopic> tabs = new ArrayList<>();
        if (isCatetory) {
            // Pictures are grouped into one topic per date.
            Map<String, List<Picture>> map = Collections.synchronizedMap(new LinkedHashMap<>());
            List<Picture> list = null;
            // A date already in the map appends the picture to list, the list created most
            // recently; a new date starts a fresh list and registers it under that date.
            for (int i = 0; i < resultList.size(); i++) {
                Picture di = resultList.get(i);
                if (map.containsKey(di.getDateStr())) {
                    list.add(resultList.get(i));
                } else {
                    list = new ArrayList<>();
                    list.add(di);
                    map.put(di.getDateStr(), list);
                }
            }
            // Topic ids follow the map's insertion order, so the first date seen becomes topic 0,
            // the next topic 1, and so on.
            int tabId = 0;
            for (Map.Entry<String, List<Picture>> entrySet : map.entrySet()) {
                String key = entrySet.getKey();
                List<Picture> values = entrySet.getValue();
                List<MaterialItem> items = new ArrayList<>();
                for (Picture item : values) {
                    MaterialItem resourceItem = new MaterialItem(String.valueOf(item.getId()),
                            0,
                            "",
                            0,
                            item.path,
                            "",
                            "",
                            "",
                            item.path,
                            true,
                            item.path,
                            MaterialType.NORMAL,
                            0
                    );
                    items.add(resourceItem);
                }
                tabs.add(new StickerTopic(tabId, key.toString(), "", "", "", items));
                tabId++;
            }
            mEditStoreView.setTopicsList(categoryId, tabs, false);
        } else {
            List<MaterialItem> items = new ArrayList<>();
            for (Picture item : resultList) {
                MaterialItem resourceItem = new MaterialItem(String.valueOf(item.getId()),
                        0,
                        "",
                        0,
                        item.path,
                        "",
                        "",
                        "",
                        item.path,
                        true,
                        item.path,
                        MaterialType.NORMAL,
                        0
                );
                items.add(resourceItem);
            }
            tabs.add(new StickerTopic(0, "", "", "", "", items));
            mEditStoreView.setTopicsList(categoryId, tabs, false);
        }
    }

    /**
     * Answers the store view's requests for tab content and its reports of item clicks and
     * applies.
     */
    class TabResourceRequest implements StickerRequestListener {

        @Override
        public void loadTab(int categoryId, int prevId) {
            // If the requested category equals the first cached picture's getDuration as an int,
            // the cached list is grouped by date. Otherwise that bucket's pictures are loaded in
            // the background and shown as one flat topic, and a failed load shows nothing.
            if (resourceList == null || resourceList.size() <= 0 || (int) resourceList.get(0).getDuration() != categoryId) {
                Task.callInBackground(() -> ExtraPhotoLoader.loadBucketPictures(MainApplication.getAppContext(), categoryId))
                        .continueWith(task -> {
                            if (task.isFaulted()) {
                                return null;
                            }
                            List<Picture> result = task.getResult();
                            buildTabs(result, categoryId, false);
                            return null;
                        }, Task.UI_THREAD_EXECUTOR);
            } else {
                buildTabs(resourceList, categoryId, true);
            }


        }

        @Override
        public void onItemDownloaded(int cid, String tabName, MaterialItem resource) {

        }


        @Override
        public void onItemApplied(int cid, String tabName, MaterialItem materialItem) {
            // Gallery items are reported with false as the first argument, where OnlineFragment
            // passes true; the item is marked applied in the view only when tabType is 1.
            if (backgroundListener != null) {
                backgroundListener.onResourceApplied(false, materialItem, GalleryFragment.this);
            }
            if (1 == tabType) {
                mEditStoreView.onResourceChanged(cid, materialItem.getMaterialId());
            }
        }

        @Override
        public void onItemClick(String name, String key) {
            // Only tabType values 2, 0 and 10 log a click, each with its own asset label; every
            // other type logs nothing.
            if (2 == tabType) {
                EventTracker.logAssetEvent("store_asset_click", analyticsPage, "foreground", "", "local_gallery", "local");
            } else if (tabType == 0) {
                EventTracker.logAssetEvent("store_asset_click", analyticsPage, "background", "", "local_gallery", "local");
            } else if (10 == tabType) {
                EventTracker.logAssetEvent("store_asset_click", analyticsPage, "sticker", "", "local_gallery", "local");
            }
        }
    }
}
