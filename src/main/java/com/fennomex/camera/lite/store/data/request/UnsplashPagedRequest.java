/*
 * A request for one page of a category's photos from the same server as UnsplashCategoryRequest,
 * run through AnalyticsTracker. Its values are sent as parameters on the "photos" path.
 */
package com.fennomex.camera.lite.store.data.request;

import android.content.Context;

import com.fennomex.camera.lite.net.ServerApi;
import com.fennomex.camera.lite.store.data.executor.AnalyticsTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the photo-search server for one page (1-based) of a category's photos.
 */
public class UnsplashPagedRequest implements AnalyticsTracker.Request<UnsplashPagedRequest.RequestValues> {
    private final Context context;

    public static class RequestValues {
        final int category;
        final int page;
        final int pageSize;
        final boolean refresh;

        public RequestValues(int category, int page, int pageSize, boolean refresh) {
            this.category = category;
            this.page = page;
            this.pageSize = pageSize;
            this.refresh = refresh;
        }
    }

    public UnsplashPagedRequest(Context context) {
        this.context = context;
    }

    @Override
    public void execute(RequestValues values, ServerApi.Callback callback) {
        // Sent as category, page and page_size; for example category 3, page 1, page size 30.
        Map<String, Object> params = new HashMap<>();
        params.put("category", values.category);
        params.put("page", values.page);
        params.put("page_size", values.pageSize);
        // SERVER here is the photo server, not the store server.
        ServerApi.get(context, UnsplashCategoryRequest.SERVER, "photos", params, callback);
    }
}
