package com.fennomex.camera.lite.store.deeplink;

import android.app.Activity;
import android.net.Uri;

/**
 * Reads a store deep link's query: from, category_type, category_id (store home) and
 * classify_id_1, classify_id_2, topic_id (topic page).
 */
public class DeepLinkParser {
    private String from;
    private Integer categoryType;
    private Integer categoryId;
    private int classifyId1 = -1;
    private int classifyId2 = -1;
    private int topicId = -1;

    public boolean handle(Activity activity, Uri uri) {
        if (uri == null || uri.isOpaque()) {
            return false;
        }
        from = uri.getQueryParameter("from");
        categoryType = intParam(uri, "category_type");
        categoryId = intParam(uri, "category_id");
        Integer v = intParam(uri, "classify_id_1");
        classifyId1 = v == null ? -1 : v;
        v = intParam(uri, "classify_id_2");
        classifyId2 = v == null ? -1 : v;
        v = intParam(uri, "topic_id");
        topicId = v == null ? -1 : v;
        return true;
    }

    public boolean handleLaunch(Activity activity, Uri uri) {
        return handle(activity, uri);
    }

    private static Integer intParam(Uri uri, String name) {
        try {
            String value = uri.getQueryParameter(name);
            return value == null ? null : Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public String getFrom() {
        return from;
    }

    public String getSourceFrom() {
        return from;
    }

    public Integer getCategoryType() {
        return categoryType;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public int getClassifyId1() {
        return classifyId1;
    }

    public int getClassifyId2() {
        return classifyId2;
    }

    public int getTopicId() {
        return topicId;
    }
}
