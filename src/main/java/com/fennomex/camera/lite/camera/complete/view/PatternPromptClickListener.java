package com.fennomex.camera.lite.camera.complete.view;

import android.view.View;

/** A tap beside the prompt closes the tip. */
class PatternPromptClickListener implements View.OnClickListener {
    final ModeChangeTipView tipView;

    PatternPromptClickListener(ModeChangeTipView tipView) {
        this.tipView = tipView;
    }

    @Override
    public void onClick(View v) {
        tipView.dismiss();
    }
}
