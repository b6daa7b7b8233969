/*
 * Sizes the photo view from the placeholder's measured height after one layout pass.
 */
package com.fennomex.camera.lite.faceswap;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

/** Gives the photo the height of the placeholder above the template panel, once laid out. */
class PlaceholderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final FaceSwapEditActivity activity;

    PlaceholderLayoutListener(FaceSwapEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        View placeholder = activity.findViewById(R.id.placeholder_view);
        // Unregistered at once, so this runs for the first layout only.
        placeholder.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        View display = activity.findViewById(R.id.displayView);
        ViewGroup.LayoutParams params = display.getLayoutParams();
        // A zero height means the placeholder is not measured yet; an equal height skips
        // setLayoutParams, which would request another layout.
        if (placeholder.getHeight() > 0 && params.height != placeholder.getHeight()) {
            params.height = placeholder.getHeight();
            display.setLayoutParams(params);
        }
    }
}
