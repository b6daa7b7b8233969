/*
 * Tab listener for the mission detail page. It logs a community_activity_detail "tab" event with
 * the page's from value and the selected tab's zero-based position. Reselecting or leaving a tab
 * logs nothing.
 */
package com.fennomex.camera.lite.square.activity;

import com.fennomex.camera.lite.square.analytics.SquareEventLogger;
import com.google.android.material.tabs.TabLayout;

/** Logs which works tab of the mission page the user opened. */
final class TabLayoutListener implements TabLayout.OnTabSelectedListener {
    private final MissionDetailActivity activity;

    TabLayoutListener(MissionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        SquareEventLogger.logCustomEvent("community_activity_detail", "tab", activity.from, String.valueOf(tab.getPosition()));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
