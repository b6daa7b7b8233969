/*
 * Forwards a tap on the back arrow to the box's listener as onSearchCancel; with no listener set,
 * the tap does nothing.
 */
package com.fennomex.camera.lite.store.view;

import android.view.View;

/** Back arrow of the search box. */
final class BackClickListener implements View.OnClickListener {
    private final SearchBoxView view;

    BackClickListener(SearchBoxView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.getMSearchBoxListener() != null) view.getMSearchBoxListener().onSearchCancel();
    }
}
