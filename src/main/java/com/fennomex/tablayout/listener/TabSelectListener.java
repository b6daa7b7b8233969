/* The app's tab-layout widgets: tab selection callback. */
package com.fennomex.tablayout.listener;

public interface TabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
