/* The app's tab-layout widgets: a plain tab entry. */
package com.fennomex.tablayout.entity;

import com.fennomex.tablayout.listener.TabEntity;

/**
 * An immutable TabEntity. The two icon values are drawable resource ids that CommonTabLayout swaps
 * between when a tab is selected or not.
 */
public class TabItem implements TabEntity {
    private final int id;
    private final String title;
    private final int selectedIcon;
    private final int unselectedIcon;

    public TabItem(int id, String title, int selectedIcon, int unselectedIcon) {
        this.id = id;
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    public int getId() {
        return id;
    }

    public String getTabTitle() {
        return title;
    }

    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
