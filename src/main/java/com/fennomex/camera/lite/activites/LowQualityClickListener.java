/*
 * Forwards a debounced click to ImageQualityActivity.OnclickLow, one of three sibling listeners
 * that each pick a quality level.
 */
package com.fennomex.camera.lite.activites;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LowQualityClickListener extends DebouncingOnClickListener {
    final ImageQualityActivity_ViewBinding binding;
    final ImageQualityActivity target;

    LowQualityClickListener(ImageQualityActivity_ViewBinding binding, ImageQualityActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.OnclickLow();
    }
}
