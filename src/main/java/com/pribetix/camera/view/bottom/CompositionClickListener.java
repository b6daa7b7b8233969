/*
 * Click listener that asks the bottom layout to show its composition picker. It ignores the tap
 * whenever ClickUtils.canClick() returns false.
 */
package com.pribetix.camera.view.bottom;

import android.view.View;

import com.fennomex.camera.lite.utils.ClickUtils;

/** Opens the composition guide picker. */
class CompositionClickListener implements View.OnClickListener {
    final CameraBottomLayout layout;

    CompositionClickListener(CameraBottomLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.canClick()) {
            layout.showComposition();
        }
    }
}
