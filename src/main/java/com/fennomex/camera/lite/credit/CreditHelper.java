package com.fennomex.camera.lite.credit;

import com.fennomex.camera.lite.credit.member.MemberStore;
import com.fennomex.camera.lite.statistics.Analytics;

/** Environment of the membership pages: their analytics logger and whether subscriptions are offered. */
public final class CreditHelper {
    public static final CreditHelper INSTANCE = new CreditHelper();
    private final Analytics analytics = new Analytics("member");

    private CreditHelper() {
    }

    public Analytics getAnalytics() {
        return analytics;
    }

    public boolean isSubscriptionEnabled() {
        return MemberStore.companion.getInstance().isMemberEnabled();
    }
}
