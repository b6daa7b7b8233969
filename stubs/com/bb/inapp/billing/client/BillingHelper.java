// Stand-in for the in-app billing wrapper's client: refreshes the owned purchases while started.
package com.bb.inapp.billing.client;

import android.app.Activity;

import com.bb.inapp.billing.manager.BillingManager;

public class BillingHelper {
    private BillingManager manager;
    private final Activity activity;

    public BillingHelper(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        if (manager == null) {
            manager = new BillingManager(activity);
        }
        manager.restorePurchases();
    }

    public void release() {
        if (manager != null) {
            manager.destroy();
            manager = null;
        }
    }
}
