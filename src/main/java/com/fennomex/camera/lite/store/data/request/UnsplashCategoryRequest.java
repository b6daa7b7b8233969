/*
 * A request for the photo server's category list, run through AnalyticsTracker; it sends a GET for
 * "categories" with no parameters.
 */
package com.fennomex.camera.lite.store.data.request;

import android.content.Context;

import com.fennomex.camera.lite.net.ServerApi;
import com.fennomex.camera.lite.store.data.executor.AnalyticsTracker;

/**
 * Asks the photo-search server ("photos") for its categories.
 */
public class UnsplashCategoryRequest implements AnalyticsTracker.Request<UnsplashCategoryRequest.RequestValues> {
    /**
     * UnsplashPagedRequest uses this same server name.
     */
    public static final String SERVER = "photos";
    private final Context context;

    public static class RequestValues {
        final boolean useCache;

        public RequestValues(boolean useCache) {
            this.useCache = useCache;
        }
    }

    public UnsplashCategoryRequest(Context context) {
        this.context = context;
    }

    @Override
    public void execute(RequestValues values, ServerApi.Callback callback) {
        ServerApi.get(context, SERVER, "categories", null, callback);
    }
}
