/*
 * Builds and loads the home feed list. Base items from the shared FeedDataRepo singleton are
 * preceded by at most one group of ad items and one group of promotions, chosen through FeedFilter
 * and config switches. A native AdLoader is created and starts loading as soon as the manager is
 * built; showAdIfReady shows it once it is loaded, and release destroys it and releases the
 * repository. Loading and paging are handed to the repository with callback objects that hold this
 * manager. buildErrorItem maps error codes to error view content.
 */
package com.fennomex.camera.lite.feed.controller;

import android.content.Context;

import com.fennomex.camera.lite.ad.AdLoader;
import com.fennomex.camera.lite.feed.FeedController;
import com.fennomex.camera.lite.feed.R;
import com.fennomex.camera.lite.feed.model.ErrorViewData;
import com.fennomex.camera.lite.feed.model.FeedAdItem;
import com.fennomex.camera.lite.feed.model.FeedItem;
import com.fennomex.camera.lite.feed.data.FeedDataRepo;
import com.fennomex.camera.lite.feed.config.FeedConfig;
import com.fennomex.camera.lite.feed.config.FeedFilter;
import com.fennomex.camera.lite.feed.util.FeedTrackHelper;

import app.promotion.PromotionInfo;

import org.core.app.base.ContextHolder;
import org.uma.lifecycle.Releasable;

import java.util.ArrayList;
import java.util.List;

public class FeedManager implements Releasable {
  private FeedController controller;
  private FeedFilter feedFilter;

  AdLoader adLoader;

  /**
   * These fields are package-visible and start at -1; nothing in this class changes them.
   */
  long lastLoadTime = -1;
  int pageIndex = -1;
  List<FeedItem> feedItems = new ArrayList<>(32);

  public FeedManager(FeedController controller) {
    this.controller = controller;

    feedFilter = new FeedFilter();

    createAdLoader();
  }

  private void createAdLoader() {
    adLoader = new AdLoader(controller.getContext(), 46, "CCC-NewMain-Native-0076", controller.getAdListener());
    adLoader.load();
  }

  public List<FeedItem> buildFeedList() {
    // 基础列表
    List<FeedItem> feedList = FeedDataRepo.getInstance().getFeedList();

    //1、Promotion/Ad filter
    List<PromotionInfo> promotions = new ArrayList<>(4);
    List<FeedAdItem> feedAdItems = new ArrayList<>(4);
    filterFeedList(feedAdItems, promotions);

    // The output order is the ad group, then the promotion group, then the base items. Each group
    // is added only when it is non-empty, so an empty filter result leaves no slot. The two extra
    // slots in the capacity cover the groups.
    List<FeedItem> newList = new ArrayList<>(feedList.size() + 2);
    if (feedAdItems.size() > 0) {
      FeedItem adFeedItem = new FeedItem(512, feedAdItems);
      newList.add(adFeedItem);
    }
    if (promotions.size() > 0) {
      FeedItem promotionFeedItem = new FeedItem(256, promotions);
      newList.add(promotionFeedItem);
    }


    boolean ugcEnabled = FeedTrackHelper.params.isEnabled();
    //2、拷贝列表
    for (FeedItem feedItem : feedList) {
      // When UGC is disabled, base items of type 2 are dropped. For example, five base items with
      // one of type 2 give four copied items.
      if (!ugcEnabled && 2 == feedItem.getType()) {
        continue;
      }
      newList.add(feedItem);
    }
    return newList;
  }

  public void showAdIfReady() {
    if (adLoader != null && adLoader.isReady()) {
      adLoader.show();
    }
  }

  private void filterFeedList(List<FeedAdItem> feedAds, List<PromotionInfo> promotions) {
    boolean adEnabled = FeedConfig.isAdEnabled();
    boolean promotionEnabled = FeedConfig.isPromotionEnabled();

    // A disabled category gets null, so the filter has nothing to fill for it and that list stays
    // empty. The defaults added below depend on the same switches.
    feedFilter.filter(adEnabled ? feedAds : null, promotionEnabled ? promotions : null);

    //filter ugc
    boolean ugcEnabled = FeedTrackHelper.params.isEnabled();
    // Iterating backward keeps the remaining indices valid while items are removed.
    for (int i = feedAds.size() - 1; i >= 0; i--) {
      FeedAdItem adItem = feedAds.get(i);
      Object content = adItem.getContent();
      if (!ugcEnabled && content instanceof PromotionInfo && ((PromotionInfo) content).isSupportUgc()) {
        feedAds.remove(i);
      }
    }

    //如果没有广告，使用默认推广
    if (adEnabled && feedAds.isEmpty()) {
      // The tutorial fallback is added after the UGC pass, so this method never removes it. It
      // appears only when ads are enabled and no ad item remains.
      feedAds.add(new FeedAdItem(PromotionInfo.Companion.createTutorial()));
    }
    //如果没有推广，使用默认推广列表
    if (promotionEnabled && promotions.isEmpty()) {
      promotions.addAll(PromotionInfo.Companion.createDefaultList());
    }
    //filter ugc
    for (int i = promotions.size() - 1; i >= 0; i--) {
      PromotionInfo promotionInfo = promotions.get(i);
      if (!ugcEnabled && promotionInfo.isSupportUgc()) {
        promotions.remove(i);
      }
    }
  }

  public void loadFeeds(boolean refresh, FeedLoadListener listener) {
    FeedDataRepo feedRepo = FeedDataRepo.getInstance();
    feedRepo.load(refresh, new FeedLoadCallback(this, feedRepo, listener));
  }

  public void loadMore(FeedLoadListener listener) {
    FeedDataRepo.getInstance().loadMore(new LoadMoreCallback(this, listener));

  }

  public void release() {
    FeedDataRepo.getInstance().release();
    if (adLoader != null) {
      adLoader.destroy();
    }
  }


  ErrorViewData buildErrorItem(int errorCode, String msg) {
    ErrorViewData errorViewData;
    Context ctx = ContextHolder.getContext();
    // Codes -999, -998, -995, -993 and -991 all show the load-failed text and icon, and -992 shows
    // the no-network pair. Any other code, including 0, falls through to the no-data pair with the
    // last flag set to false.
    switch (errorCode) {
      case -999:
      case -998:
      case -995:
      case -993:
      case -991:
        errorViewData = new ErrorViewData(errorCode
          , ctx.getString(R.string.store_load_failed)
          , FeedTrackHelper.params.getResourceUrl(R.drawable.ic_store_data_fail).toString(), true);
        break;
      case -992:
        errorViewData = new ErrorViewData(errorCode
          , ctx.getString(R.string.no_network)
          , FeedTrackHelper.params.getResourceUrl(R.drawable.feed_error_no_network_icon).toString(), true);
        break;
      default:
        errorViewData = new ErrorViewData(errorCode
          , ctx.getString(R.string.community_no_data)
          , FeedTrackHelper.params.getResourceUrl(R.drawable.ic_store_data_null).toString(), false);
        break;
    }
    return errorViewData;
  }
}
