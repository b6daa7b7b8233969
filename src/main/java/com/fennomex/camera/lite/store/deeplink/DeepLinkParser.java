/*
 * Parses a store deep link's query into fields that callers read through the getters after handle
 * returns true. A null or opaque URI is rejected and leaves the earlier values in place. A missing
 * or non-numeric integer becomes -1, except categoryType, which stays null.
 */
package com.fennomex.camera.lite.store.deeplink;

import android.app.Activity;
import android.net.Uri;

/**
 * Reads a store deep link's query: from, type, topic (store home; no topic is -1) and
 * classify, classify_id_2, topic (topic page).
 */
public class DeepLinkParser {
    private String from;
    private Integer categoryType;
    private Integer categoryId;
    private int classifyId1 = -1;
    private int classifyId2 = -1;
    private int topicId = -1;

    public boolean handle(Activity activity, Uri uri) {
        // Uri.getQueryParameter throws on opaque URIs such as mailto ones, so they are rejected
        // before any field changes.
        if (uri == null || uri.isOpaque()) {
            return false;
        }
        from = uri.getQueryParameter("from");
        categoryType = intParam(uri, "type");
        categoryId = intParam(uri, "topic");
        // The same "topic" value fills categoryId here and topicId below: with
        // ?topic=7&classify=abc both are 7 and classifyId1 is -1, because "abc" does not parse.
        categoryId = categoryId == null ? -1 : categoryId;
        Integer v = intParam(uri, "classify");
        classifyId1 = v == null ? -1 : v;
        v = intParam(uri, "classify_id_2");
        classifyId2 = v == null ? -1 : v;
        v = intParam(uri, "topic");
        topicId = v == null ? -1 : v;
        return true;
    }

    public boolean handleLaunch(Activity activity, Uri uri) {
        return handle(activity, uri);
    }

    /**
     * Returns null both for an absent parameter and for text Integer.valueOf rejects, such as
     * "1.5" or a number beyond int range.
     */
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
