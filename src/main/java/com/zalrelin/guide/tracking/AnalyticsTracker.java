package com.zalrelin.guide.tracking;

import android.app.Activity;
import android.os.Bundle;

import com.zalrelin.core.FantasyManager;

/**
 * Reports that a guide page (the splash) was opened, with the page's class name.
 */
public class AnalyticsTracker {
    public static final int EVENT_PAGE_SHOW = 3;

    public AnalyticsTracker(Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putString("page_s", activity.getClass().getName());
        FantasyManager.getInstance().logEvent(EVENT_PAGE_SHOW, bundle);
    }
}
