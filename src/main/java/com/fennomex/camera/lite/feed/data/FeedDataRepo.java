/*
 * Holds one process-wide copy of the feed, filled page by page from the community feed endpoint.
 * load and loadMore decide whether a request is needed, and request sends it behind a single
 * in-flight guard. The response handler rebuilds the lists on page 0 or appends rows on later
 * pages, then reports through Callback. Callers get copies of the feed rows but the live promotion
 * lists.
 */
package com.fennomex.camera.lite.feed.data;

import com.fennomex.camera.lite.feed.model.FeedItem;
import com.fennomex.camera.lite.materialugc.bean.MaterialItem;
import com.fennomex.camera.lite.net.ServerApi;
import com.fennomex.camera.lite.square.bean.Artifact;

import org.core.app.base.ContextHolder;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.promotion.PromotionInfo;

/**
 * The home feed as the community server pages it ("feed?page=n"): materials (type 1), moments (type 2),
 * plus the ad and promotion entries of the first page.
 */
public final class FeedDataRepo {
    public interface Callback {
        void onLoaded(List<FeedItem> items, boolean hasMore);

        void onError(int code, String message);
    }

    private static FeedDataRepo instance;
    private final List<FeedItem> feedList = new ArrayList<>();
    private final List<PromotionInfo> adPromotions = new ArrayList<>();
    private final List<PromotionInfo> promotions = new ArrayList<>();
    /**
     * The page the next loadMore asks for; set to one past the last page that came back.
     */
    private int nextPage;
    private boolean hasMore = true;
    /**
     * Set while a request is outstanding. request drops further calls until the response or the
     * failure clears it.
     */
    private boolean loading;

    public static synchronized FeedDataRepo getInstance() {
        if (instance == null) {
            instance = new FeedDataRepo();
        }
        return instance;
    }

    public List<FeedItem> getFeedList() {
        // Returns a copy, so callers can hold it while later pages are appended.
        return new ArrayList<>(feedList);
    }

    public List<PromotionInfo> getAdPromotions() {
        // Returns the repository's own list, which is cleared and refilled by the next first-page
        // response.
        return adPromotions;
    }

    public List<PromotionInfo> getPromotions() {
        return promotions;
    }

    public void load(boolean refresh, Callback callback) {
        // Without refresh, a non-empty cached feed is reported synchronously and no request is
        // made. An empty cache or a refresh always asks for page 0.
        if (!refresh && !feedList.isEmpty()) {
            callback.onLoaded(getFeedList(), hasMore);
            return;
        }
        request(0, callback);
    }

    public void loadMore(Callback callback) {
        // Once a response has said there are no more pages, this reports the current rows with
        // false instead of sending a request.
        if (!hasMore) {
            callback.onLoaded(getFeedList(), false);
            return;
        }
        request(nextPage, callback);
    }

    private void request(int page, Callback callback) {
        // A call made while another request is in flight returns here without ever invoking its
        // callback.
        if (loading) {
            return;
        }
        loading = true;
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        ServerApi.get(ContextHolder.getContext(), "community", "feed", params, new ServerApi.Callback() {
            @Override
            public void onSuccess(JSONObject response) {
                loading = false;
                JSONObject data = response.optJSONObject("data");
                // A response without a data object is reported as error -994 and leaves the cached
                // lists untouched.
                if (data == null) {
                    callback.onError(-994, "no data");
                    return;
                }
                // Only the first page replaces everything, including the ad and promotion entries;
                // later pages just append rows.
                if (page == 0) {
                    feedList.clear();
                    adPromotions.clear();
                    promotions.clear();
                    addPromotions(data.optJSONArray("ads"), adPromotions);
                    addPromotions(data.optJSONArray("promotions"), promotions);
                }
                JSONArray items = data.optJSONArray("items");
                // Rows of any type other than 1 or 2 are skipped.
                for (int i = 0; items != null && i < items.length(); i++) {
                    JSONObject o = items.optJSONObject(i);
                    int type = o.optInt("type");
                    if (type == 1) {
                        feedList.add(new FeedItem(1, MaterialItem.fromJson(o.optJSONObject("content"))));
                    } else if (type == 2) {
                        feedList.add(new FeedItem(2, Artifact.fromJson(o.optJSONObject("content"))));
                    }
                }
                // A missing flag counts as no more pages. After page 2 arrives, nextPage becomes
                // 3.
                hasMore = data.optBoolean("has_more", false);
                nextPage = page + 1;
                callback.onLoaded(getFeedList(), hasMore);
            }

            @Override
            public void onFailure(int code) {
                loading = false;
                // No-server and network failures map to -992, and any other failure to -999. The
                // raw code is kept in the message.
                callback.onError(code == ServerApi.ERROR_NO_SERVER || code == ServerApi.ERROR_NETWORK ? -992 : -999,
                        "load failed " + code);
            }
        });
    }

    /**
     * Keeps only entries whose PromotionInfo reports itself valid; a null array adds nothing.
     */
    private static void addPromotions(JSONArray array, List<PromotionInfo> into) {
        for (int i = 0; array != null && i < array.length(); i++) {
            PromotionInfo info = new PromotionInfo(array.optJSONObject(i));
            if (info.isValid()) {
                into.add(info);
            }
        }
    }

    /**
     * Clears all cached data and paging so the next load starts from page 0. The in-flight flag
     * and the single instance are left as they are.
     */
    public void release() {
        feedList.clear();
        adPromotions.clear();
        promotions.clear();
        nextPage = 0;
        hasMore = true;
    }
}
