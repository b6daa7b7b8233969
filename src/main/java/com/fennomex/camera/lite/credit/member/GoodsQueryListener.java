/*
 * Handles the product query result for SubscriptionActivity. A nonzero response code (0 is the
 * billing library's OK) or a null or empty list switches the exception layout to its error state.
 * Otherwise the goods list gets a vertical layout manager and a GoodsAdapter whose tap listener is
 * the activity, and the layout switches to data.
 */
package com.fennomex.camera.lite.credit.member;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.fennomex.camera.lite.credit.R;
import com.fennomex.camera.lite.widget.ExceptionLayout;

import java.util.List;

/** The store's answer about the products: lists them, or shows the error state with retry. */
final class GoodsQueryListener implements SkuDetailsResponseListener {
    private final SubscriptionActivity activity;

    GoodsQueryListener(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList) {
        // The answer can arrive after the activity has closed; its views are then left alone.
        if (activity.isFinishing()) return;
        ExceptionLayout exception = activity.findViewById(R.id.exception_layout);
        if (responseCode != 0 || skuDetailsList == null || skuDetailsList.isEmpty()) {
            exception.setLayoutState(ExceptionLayout.State.ERROR);
            return;
        }
        RecyclerView list = activity.findViewById(R.id.goods_list);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new GoodsAdapter(activity, skuDetailsList, activity));
        exception.setLayoutState(ExceptionLayout.State.DATA);
    }
}
