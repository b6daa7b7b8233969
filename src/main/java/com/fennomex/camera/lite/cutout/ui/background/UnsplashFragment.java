/*
 * Shows Unsplash backgrounds inside the cutout editor's store view. On view creation it binds the
 * layout and sends a category request whose result goes to CategoryCallback, built with this
 * fragment; showTabResources, reachable from such callbacks through the access helpers, gives the
 * tabs to EditStoreView together with a TabResourceRequest. The store view then calls back through
 * that inner class to load pages, download items, report loaded items and report clicks. The store
 * view's reload button re-runs the same category request.
 */
package com.fennomex.camera.lite.cutout.ui.background;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.gallery.view.BaseFragment;
import com.fennomex.camera.lite.statistics.EventTracker;
import com.fennomex.camera.lite.store.data.category.StickerCategory;
import com.fennomex.camera.lite.store.data.executor.AnalyticsTracker;
import com.fennomex.camera.lite.store.data.handler.CategoryResponseHandler;
import com.fennomex.camera.lite.store.data.handler.PagedResponseHandler;
import com.fennomex.camera.lite.store.data.request.UnsplashCategoryRequest;
import com.fennomex.camera.lite.store.data.request.UnsplashPagedRequest;
import com.fennomex.camera.lite.store.data.resource.download.StickerDownloader;
import com.fennomex.camera.lite.store.data.resource.model.MaterialItem;
import com.fennomex.camera.lite.store.listener.StoreResourceCallback;
import com.fennomex.camera.lite.store.view.EditStoreView;

import java.util.List;

public class UnsplashFragment extends BaseFragment implements BackgroundFragment {
  @BindView(R.id.edit_store_view) EditStoreView mEditStoreView;
  private BackgroundFragment.BackgroundResourceListener backgroundListener;
  /**
   * Tag passed with tab setup, downloads and click events.
   */
  private String pageTag = "cutout_edit_page";
  /**
   * Items per page given to the store view, separate from DEFAULT_PAGE_SIZE, which sizes each
   * network page request.
   */
  private int pageSize = 9;
  private static final Integer DEFAULT_PAGE_SIZE = 80;

  /**
   * Last asset id clicked, written by TabResourceRequest.onAssetClicked.
   */
  String assetId = "";

  @Override
  public void setMode(int mode) {
    // Mode 0 resets the page size to 9; other modes leave it as it is.
    if (mode == 0) {
      pageSize = 9;
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_online, container, false);
    // Must run before the listener below, since mEditStoreView is only set by binding.
    ButterKnife.bind(this, rootView);
    mEditStoreView.setReloadOnclickListener(v -> {
      loadInitialPage();
    });
    loadInitialPage();

    return rootView;
  }

  private void loadInitialPage() {
    UnsplashCategoryRequest categoryRequest = new UnsplashCategoryRequest(context);
    UnsplashCategoryRequest.RequestValues requestValues = new UnsplashCategoryRequest.RequestValues(true);
    CategoryResponseHandler responseHandler = new CategoryResponseHandler();
    CategoryCallback categoryCallback = new CategoryCallback(this);
    // The result is delivered to CategoryCallback, which holds this fragment so it can reach the
    // access helpers below.
    AnalyticsTracker.getInstance().request(categoryRequest, requestValues, responseHandler, categoryCallback);
  }

  @Override
  public void refreshAdapter() {
    // Null until onCreateView binds the view, so calls made before that are ignored.
    if (mEditStoreView != null) {
      mEditStoreView.refreshAdapter();
    }
  }

  // Lets the request callbacks of this package reach the private activity check.
  static boolean accessIsActivityAlive(UnsplashFragment fragment, Context context) {
    return fragment.isActivityAlive(context);
  }

  // Lets the request callbacks of this package reach the private tab setup.
  static void accessShowTabResources(UnsplashFragment fragment, List list, Boolean needReverse) {
    fragment.showTabResources(list, needReverse);
  }

  @Override
  public void updateItem(int position, String assetId) {
    if (mEditStoreView != null) {
      mEditStoreView.onResourceChanged(position, assetId);
    }
  }

  public void setBackgroundResourceListener(BackgroundFragment.BackgroundResourceListener listener) {
    backgroundListener = listener;
  }

  /**
   * Handed to the store view; each method forwards to the fragment's private method of the same
   * name, except onAssetClicked, which records the id and logs a click event tagged with the page
   * tag.
   */
  class TabResourceRequest implements StoreResourceCallback {
    @Override
    public void loadPage(int numTab, int page) {
      UnsplashFragment.this.loadPage(numTab, page);
    }

    @Override
    public void downloadResource(int position, String assetId, MaterialItem material) {
      UnsplashFragment.this.downloadResource(position, assetId, material);
    }

    @Override
    public void onResourceLoaded(int position, String assetId, MaterialItem material) {
      UnsplashFragment.this.onResourceLoaded(position, assetId, material);
    }

    @Override
    public void onAssetClicked(String assetId, String name) {
      UnsplashFragment.this.assetId = assetId;
      EventTracker.logEvent("store_asset_click", UnsplashFragment.this.pageTag, "background", name, "" + assetId,
          "unsplash");
    }
  }

  private void showTabResources(List<StickerCategory> tabList, Boolean needReverse) {
    // Requires the view to be bound, since mEditStoreView is used here without a null check.
    mEditStoreView.setStickerCategoriesList(tabList, needReverse, new TabResourceRequest(), pageTag, pageSize, getChildFragmentManager());
  }

  private void loadPage(int numTab, final int page) {
    UnsplashPagedRequest pagedRequest = new UnsplashPagedRequest(context);
    // page is zero-based here but sent one higher, so the first page (0) goes out as 1 with 80
    // items; the last flag is true only for that first page.
    UnsplashPagedRequest.RequestValues requestValues = new UnsplashPagedRequest.RequestValues(numTab, page + 1, DEFAULT_PAGE_SIZE, page == 0);
    PagedResponseHandler responseHandler = new PagedResponseHandler(context);
    PageCallback pageCallback = new PageCallback(this, numTab);
    AnalyticsTracker.getInstance().request(pagedRequest, requestValues, responseHandler, pageCallback);
  }

  private void downloadResource(final int position, final String assetId, final MaterialItem material) {
    // The position, item and asset id are handed to DownloadCallback together with this fragment.
    StickerDownloader.Loader.download(context, material, pageTag, new DownloadCallback(this, position, material, assetId));
  }

  private boolean isActivityAlive(Context context) {
    // A null context counts as not alive, as does a missing, destroyed or finishing activity.
    if (context == null) {
      return false;
    }
    Activity activity = getActivity();
    return activity != null && !activity.isDestroyed() && !activity.isFinishing();
  }

  final void onResourceLoaded(int position, String assetId, MaterialItem itemData) {
    // The listener is optional; without it only the store item is refreshed.
    if (backgroundListener != null) {
      backgroundListener.onResourceApplied(true, itemData, this);
    }
    // The row is updated with the item's own id, not with the assetId argument.
    updateItem(position, itemData.getId());
  }
}
