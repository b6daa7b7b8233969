/*
 * Builds a parameter map for each store endpoint and sends it through one request method, which
 * also keeps a SharedPreferences cache keyed by path and parameters. Each load method supplies a
 * parser that turns the response's data array into beans. Whether the cache is read depends on the
 * method; most read it only for page 0. A null callback receives nothing, but a successful answer
 * is still cached. toErrorCode maps ServerApi failure codes to StoreErrorCode, both for this class
 * and for AnalyticsTracker.
 */
package com.fennomex.camera.lite.store.data.source.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.fennomex.camera.lite.net.ServerApi;
import com.fennomex.camera.lite.store.data.bean.StoreMaterial;
import com.fennomex.camera.lite.store.data.category.StickerCategory;
import com.fennomex.camera.lite.store.data.error.StoreErrorCode;
import com.fennomex.camera.lite.store.data.material.bean.MaterialItem;
import com.fennomex.camera.lite.store.data.material.bean.StickerTopic;
import com.fennomex.camera.lite.store.data.source.callback.StoreLoadCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads store categories, topics and materials from the store server. The last answer of each request
 * is cached; a cached answer is delivered first with isFinish false, the server's answer follows with true.
 */
public class StickerRepository {
    public static final String SERVER = "store";
    public static final StickerRepository instance = new StickerRepository();

    /**
     * The constructor is protected, so subclasses can exist; other code uses instance.
     */
    protected StickerRepository() {
    }

    /** Static entry for prefetching a category's first topic page into the cache. */
    public static final class Loader {
        private Loader() {
        }

        /**
         * With a null callback nothing is read from the cache or reported; only the cache entry
         * for this page is written once the server answers.
         */
        public static void load(Context context, int classifyType, int categoryId, int pageSize, int page, String source) {
            instance.loadTopics(context, classifyType, categoryId, pageSize, page, null);
        }
    }

    interface Parser<T> {
        T parse(JSONArray array) throws JSONException;
    }

    public void loadCategories(Context context, int classifyType, StoreLoadCallback<List<StickerCategory>> callback) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("classify_type", classifyType);
        // A cached category list, when there is one and the callback is non-null, is always
        // delivered before the server's answer.
        request(context, "categories", p, true, StickerRepository::categories, callback);
    }

    public void loadSessionCategories(Context context, int appId, int moduleId, boolean useCache,
                                      StoreLoadCallback<List<StickerCategory>> callback) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("app_id", appId);
        p.put("module_id", moduleId);
        // Uses the same categories path, but its different parameters give it a cache entry
        // separate from loadCategories.
        request(context, "categories", p, useCache, StickerRepository::categories, callback);
    }

    public void loadTopics(Context context, int classifyType, int categoryId, int pageSize, int page,
                           StoreLoadCallback<List<StickerTopic>> callback) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("classify_type", classifyType);
        p.put("category_id", categoryId);
        p.put("page_size", pageSize);
        p.put("page", page);
        // The cache is offered only for page 0; later pages always come straight from the server.
        request(context, "topics", p, page == 0, array -> {
            List<StickerTopic> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                // getJSONObject throws on an element that is not an object, and request reports
                // that as CODE_RESPONSE_NOT_OK.
                list.add(StickerTopic.fromJson(array.getJSONObject(i), categoryId));
            }
            return list;
        }, callback);
    }

    public void loadTopicPage(Context context, int categoryId, int page, int pageSize, int classifyType,
                              StoreLoadCallback<List<MaterialItem>> callback) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("category_id", categoryId);
        p.put("page", page);
        p.put("page_size", pageSize);
        p.put("classify_type", classifyType);
        // categoryId becomes the fallback category of each item.
        request(context, "materials", p, page == 0, array -> items(array, categoryId), callback);
    }

    public void loadMaterials(Context context, int appId, int category, int subCategory, int page, int pageSize,
                              boolean isHot, boolean selectFirstIfEmpty, StoreLoadCallback<List<MaterialItem>> callback) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("app_id", appId);
        p.put("category_id", category);
        p.put("sub_category_id", subCategory);
        p.put("page", page);
        p.put("page_size", pageSize);
        p.put("hot", isHot);
        p.put("select_first", selectFirstIfEmpty);
        // Items take the sub-category, not the category, as their fallback category id.
        request(context, "materials", p, page == 0, array -> items(array, subCategory), callback);
    }

    /** The store's materials of one category (and topic when topicId &gt; 0), a page at a time. */
    public void loadStoreMaterials(Context context, int categoryId, int topicId, int page,
                                   StoreLoadCallback<List<StoreMaterial>> callback) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("category_id", categoryId);
        p.put("topic_id", topicId);
        p.put("page", page);
        // Each element is parsed with StoreMaterial.fromJson, which also reads the owner and
        // topic.
        request(context, "store_materials", p, page == 0, array -> {
            List<StoreMaterial> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(StoreMaterial.fromJson(array.getJSONObject(i)));
            }
            return list;
        }, callback);
    }

    /**
     * A strict parse: an element that is not an object throws JSONException, unlike the opt-based
     * handlers.
     */
    static List<StickerCategory> categories(JSONArray array) throws JSONException {
        List<StickerCategory> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(StickerCategory.fromJson(array.getJSONObject(i)));
        }
        return list;
    }

    static List<MaterialItem> items(JSONArray array, int categoryId) throws JSONException {
        List<MaterialItem> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // The fallback topic is 0 for these flat lists.
            list.add(MaterialItem.fromJson(array.getJSONObject(i), 0, categoryId));
        }
        return list;
    }

    public static StoreErrorCode toErrorCode(int code) {
        switch (code) {
            case ServerApi.ERROR_NO_SERVER:
            case ServerApi.ERROR_NETWORK:
                return StoreErrorCode.CODE_NO_NETWORK;
            case ServerApi.ERROR_BAD_RESPONSE:
                return StoreErrorCode.CODE_RESPONSE_NOT_OK;
            default:
                // The listed network codes are matched first; any other code goes by range. 503 is
                // a service error, 404 is a request error, and anything below 400 is unknown.
                return code >= 500 ? StoreErrorCode.CODE_RESPONSE_SERVICE_ERROR
                        : code >= 400 ? StoreErrorCode.CODE_REQUEST_ERROR : StoreErrorCode.CODE_UN_KNOW;
        }
    }

    protected <T> void request(Context context, String path, Map<String, Object> params, boolean useCache,
                               Parser<List<T>> parser, StoreLoadCallback<List<T>> callback) {
        // One preferences file serves every endpoint; the path in the key keeps their entries
        // apart.
        SharedPreferences cache = context.getApplicationContext().getSharedPreferences("store_cache", Context.MODE_PRIVATE);
        // LinkedHashMap keeps insertion order, so the same call always gives the same key, for
        // example "categories{classify_type=-1}".
        String key = path + params;
        String cached = cache.getString(key, null);
        // A cached answer is parsed and delivered synchronously, before the network call starts; a
        // cache entry that fails to parse is skipped silently.
        if (useCache && cached != null && callback != null) {
            try {
                callback.onDataLoaded(parser.parse(new JSONArray(cached)), false);
            } catch (JSONException ignored) {
            }
        }
        ServerApi.get(context, SERVER, path, params, new ServerApi.Callback() {
            @Override
            public void onSuccess(JSONObject response) {
                JSONArray data = response.optJSONArray("data");
                // An empty or missing data array counts as an error and does not overwrite the
                // cache, so the previous entry survives. A caller that already got cached data
                // then receives this error.
                if (data == null || data.length() == 0) {
                    if (callback != null) callback.onLoadError(StoreErrorCode.CODE_DATA_NULL);
                    return;
                }
                // The raw array is stored before it is parsed; apply writes it in the background.
                cache.edit().putString(key, data.toString()).apply();
                try {
                    List<T> list = parser.parse(data);
                    if (callback != null) callback.onDataLoaded(list, true);
                } catch (JSONException e) {
                    if (callback != null) callback.onLoadError(StoreErrorCode.CODE_RESPONSE_NOT_OK);
                }
            }

            @Override
            public void onFailure(int code) {
                if (callback != null) callback.onLoadError(toErrorCode(code));
            }
        });
    }
}
