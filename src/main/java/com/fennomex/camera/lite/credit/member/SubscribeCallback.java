/*
 * Stops the page's refresh spinner if it is present. With no owned product it shows a not-found
 * toast. With any owned product it records a subscription in MemberStore that expires 30 days from
 * now, then closes the subscription page.
 */
package com.fennomex.camera.lite.credit.member;

import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fennomex.camera.lite.credit.R;

import java.util.List;

/** Purchases as the store reports them: an owned product makes the user a member for a month. */
final class SubscribeCallback implements com.bb.inapp.billing.manager.BillingManager.SubscribeListener {
    /**
     * 30 days in milliseconds is 2,592,000,000. The 30L keeps the product in long arithmetic,
     * since the value is beyond int range.
     */
    private static final long MONTH = 30L * 24 * 3600 * 1000;
    private final SubscriptionActivity activity;

    SubscribeCallback(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchasesUpdated(List<String> ownedSkus) {
        SwipeRefreshLayout refresh = activity.findViewById(R.id.refresh_already_subscibe);
        if (refresh != null) refresh.setRefreshing(false);
        if (ownedSkus == null || ownedSkus.isEmpty()) {
            Toast.makeText(activity, R.string.subscription_not_found, Toast.LENGTH_SHORT).show();
            return;
        }
        MemberStore.companion.getInstance().setSubscribed(true, System.currentTimeMillis() + MONTH);
        activity.finish();
    }
}
