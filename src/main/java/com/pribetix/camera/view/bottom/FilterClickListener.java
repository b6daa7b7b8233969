/*
 * Click listener that toggles the filter panel. It hides the panel when the layout reports it
 * shown and shows it otherwise. Taps are dropped whenever ClickUtils.canClick() returns false.
 */
package com.pribetix.camera.view.bottom;

import android.view.View;

import com.fennomex.camera.lite.utils.ClickUtils;

/** Opens or closes the filter list. */
class FilterClickListener implements View.OnClickListener {
    final CameraBottomLayout layout;

    FilterClickListener(CameraBottomLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.canClick()) {
            if (layout.isFilterShown()) {
                layout.hideFilterPanel();
            } else {
                layout.showFilterPanel();
            }
        }
    }
}
