/*
 * Sends the tag picker's two queries to TagStore and passes each caller's callback through
 * unchanged.
 */
package com.fennomex.camera.lite.tags;

import android.content.Context;

import com.fennomex.camera.lite.store.net.usecase.TagStore;

/** The tag picker's queries: recommended tags, and tags matching a keyword. */
public class TagSearchManager {
    private final Context context;

    public TagSearchManager(Context context) {
        // Only the application context is kept, so the manager does not hold on to an activity
        // passed in.
        this.context = context.getApplicationContext();
    }

    public void loadTags(TagStore.SolidCaseCallback<TagSearchResult> callback) {
        TagStore.loadRecommendTags(context, callback);
    }

    public void searchTags(String keyword, TagStore.SolidCaseCallback<TagSearchResult> callback) {
        TagStore.searchTags(context, keyword, callback);
    }
}
