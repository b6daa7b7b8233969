// Stand-in for the in-app billing wrapper: there is no store to pay through, so products load with "billing unavailable", purchases fail and nothing is owned unless a test calls setOwnedSkusForTest.
package com.bb.inapp.billing.manager;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BillingManager {
    public static final int BILLING_UNAVAILABLE = 3;
    private static List<String> ownedSkus = Collections.emptyList();

    private SubscribeListener subscribeListener;

    public interface SubscribeListener {
        /** The SKUs the user owns after a restore or a purchase attempt (empty when unpaid). */
        void onPurchasesUpdated(List<String> ownedSkus);
    }

    public BillingManager(Context context) {
    }

    /** For tests only: the SKUs to report as owned. */
    public static synchronized void setOwnedSkusForTest(String... skus) {
        ownedSkus = Collections.unmodifiableList(new ArrayList<>(Arrays.asList(skus)));
    }

    public static synchronized List<String> getOwnedSkus() {
        return ownedSkus;
    }

    public void setSubscribeListener(SubscribeListener listener) {
        subscribeListener = listener;
    }

    public void querySkuDetails(List<String> skuIds, SkuDetailsResponseListener listener) {
        listener.onSkuDetailsResponse(BILLING_UNAVAILABLE, new ArrayList<SkuDetails>());
    }

    public void restorePurchases() {
        notifyOwned();
    }

    public void launchPurchase(Activity activity, String sku) {
        notifyOwned();
    }

    public void destroy() {
        subscribeListener = null;
    }

    private void notifyOwned() {
        if (subscribeListener != null) {
            subscribeListener.onPurchasesUpdated(getOwnedSkus());
        }
    }
}
