/*
 * Fetches tag lists from the community server and reports them through SolidCaseCallback.
 * loadRecommendTags and searchTags differ only in path and in the keyword parameter. request sends
 * a GET through ServerApi, turns each object in data.tags into a TagBean, and on success calls
 * onSearchResponse and then onSuccess with the same TagSearchResult. A failure calls only
 * onSearchError, with either a no-network or a request-error code.
 */
package com.fennomex.camera.lite.store.net.usecase;

import android.content.Context;

import com.fennomex.camera.lite.net.ServerApi;
import com.fennomex.camera.lite.store.data.error.StoreErrorCode;
import com.fennomex.camera.lite.tags.TagSearchResult;
import com.l.camera.lite.business.tag.TagBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Tag queries to the community server: "tag/recommend" and "tag/search?keyword=", each answering
 * {"data":{"tags":[{"id":..,"name":..}]}}.
 */
public class TagStore {
    /**
     * On success both onSearchResponse and onSuccess are called, in that order, so an implementer
     * reacting in both sees each result twice.
     */
    public interface SolidCaseCallback<T> {
        void onSuccess(T response);

        void onSearchError(StoreErrorCode errorCode);

        void onSearchResponse(T response);
    }

    public static void loadRecommendTags(Context context, SolidCaseCallback<TagSearchResult> callback) {
        request(context, "tag/recommend", null, callback);
    }

    public static void searchTags(Context context, String keyword, SolidCaseCallback<TagSearchResult> callback) {
        request(context, "tag/search", keyword, callback);
    }

    private static void request(Context context, String path, String keyword, final SolidCaseCallback<TagSearchResult> callback) {
        ServerApi.get(context, "community", path,
                keyword == null ? null : Collections.singletonMap("keyword", keyword), new ServerApi.Callback() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        JSONObject data = response.optJSONObject("data");
                        // A missing data object or tags array yields an empty list rather than an
                        // error, so callers still receive onSuccess.
                        JSONArray array = data == null ? null : data.optJSONArray("tags");
                        List<TagBean> tags = new ArrayList<>();
                        for (int i = 0; array != null && i < array.length(); i++) {
                            JSONObject tag = array.optJSONObject(i);
                            // Entries that are not objects are skipped. A tag without id or name
                            // gets 0 or an empty string from optInt or optString.
                            if (tag != null) {
                                tags.add(new TagBean(tag.optInt("id"), tag.optString("name")));
                            }
                        }
                        TagSearchResult result = new TagSearchResult(tags);
                        callback.onSearchResponse(result);
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(int code) {
                        // Only ERROR_NETWORK and ERROR_NO_SERVER map to CODE_NO_NETWORK; every
                        // other failure code becomes CODE_REQUEST_ERROR.
                        callback.onSearchError(code == ServerApi.ERROR_NETWORK || code == ServerApi.ERROR_NO_SERVER
                                ? StoreErrorCode.CODE_NO_NETWORK : StoreErrorCode.CODE_REQUEST_ERROR);
                    }
                });
    }
}
