/*
 * Retry button of the subscription page's error state: it runs SubscriptionActivity's product
 * query again for the same activity.
 */
package com.fennomex.camera.lite.credit.member;

import com.fennomex.camera.lite.widget.ExceptionLayout;

final class ReloadClickListener implements ExceptionLayout.ReloadOnclickListener {
    private final SubscriptionActivity activity;

    ReloadClickListener(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload() {
        SubscriptionActivity.querySkus(activity);
    }
}
