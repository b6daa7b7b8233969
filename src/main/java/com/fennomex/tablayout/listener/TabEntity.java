/* The app's tab-layout widgets: one tab's title, id and icons. */
package com.fennomex.tablayout.listener;

public interface TabEntity {
    int getId();

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
