/*
 * When the success tick finishes drawing, the loading dialog's title text is announced for
 * accessibility; nothing happens if the fragment has no view or no title.
 */
package com.fennomex.camera.lite.views;

import android.view.View;
import android.widget.TextView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

import com.fennomex.camera.lite.widget.SuccessTickView;

/**
 * Once the tick is drawn, reads the dialog's success text out for accessibility services.
 */
class SuccessAnimationCallback implements SuccessTickView.AnimationCallback {
    final LoadingDialogFragment fragment;

    SuccessAnimationCallback(LoadingDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTickDrawn() {
        View view = fragment.getView();
        // getView is null before the fragment creates its view and after that view is destroyed,
        // so the lookup is skipped then.
        TextView title = view == null ? null : view.findViewById(R.id.tv_title);
        if (title != null) {
            title.announceForAccessibility(title.getText());
        }
    }
}
