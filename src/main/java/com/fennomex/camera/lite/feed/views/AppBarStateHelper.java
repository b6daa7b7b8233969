package com.fennomex.camera.lite.feed.views;

import com.google.android.material.appbar.AppBarLayout;

/** Expands or collapses the home app bar, skipping requests for the state it is already in. */
public class AppBarStateHelper implements AppBarLayout.OnOffsetChangedListener {
    private final AppBarLayout appBarLayout;
    private boolean expanded = true;

    public AppBarStateHelper(AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
        appBarLayout.addOnOffsetChangedListener(this);
    }

    public void setExpanded(boolean expanded) {
        if (this.expanded != expanded) {
            appBarLayout.setExpanded(expanded, true);
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
        expanded = verticalOffset == 0;
    }
}
