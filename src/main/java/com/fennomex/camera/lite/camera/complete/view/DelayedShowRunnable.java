package com.fennomex.camera.lite.camera.complete.view;

import android.view.ViewGroup;

/** Adds the tip over the whole window and fades it in, unless the activity went away. */
class DelayedShowRunnable implements Runnable {
    final ModeChangeTipView tipView;

    DelayedShowRunnable(ModeChangeTipView tipView) {
        this.tipView = tipView;
    }

    @Override
    public void run() {
        if (tipView.activity.isFinishing() || tipView.dismissed || tipView.getParent() != null) {
            return;
        }
        tipView.parentView.addView(tipView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        tipView.fadeIn();
    }
}
