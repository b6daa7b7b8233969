/*
 * Reads the product ids afresh on each call from the same preferences file MemberStore uses, and
 * splits them on commas.
 */
package com.fennomex.camera.lite.credit.member;

import android.text.TextUtils;

import com.fennomex.camera.lite.credit.FontListAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/** The subscription products offered, a comma list in the "member_store" preferences ("sku_ids"). */
public final class SubscriptionService {
    public static final SubscriptionService INSTANCE = new SubscriptionService();

    private SubscriptionService() {
    }

    public ArrayList<String> getSkuIds() {
        String ids = FontListAdapter.instance.getContext().getSharedPreferences("member_store", 0).getString("sku_ids", "");
        ArrayList<String> list = new ArrayList<>();
        // An empty or missing value gives an empty list rather than one empty id. Spaces around
        // ids are not trimmed.
        if (!TextUtils.isEmpty(ids)) list.addAll(Arrays.asList(ids.split(",")));
        return list;
    }
}
