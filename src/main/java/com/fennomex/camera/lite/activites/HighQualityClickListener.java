/*
 * Forwards a debounced click to ImageQualityActivity.OnclickHigh, one of three sibling listeners,
 * alongside the low and standard quality listeners, that pick a quality level.
 */
package com.fennomex.camera.lite.activites;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HighQualityClickListener extends DebouncingOnClickListener {
    final ImageQualityActivity_ViewBinding binding;
    final ImageQualityActivity target;

    HighQualityClickListener(ImageQualityActivity_ViewBinding binding, ImageQualityActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.OnclickHigh();
    }
}
