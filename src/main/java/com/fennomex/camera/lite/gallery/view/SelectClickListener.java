/*
 * Toggles the current preview photo in the activity's selectedPaths and then refreshes the select
 * state.
 */
package com.fennomex.camera.lite.gallery.view;

import android.view.View;
import android.widget.Toast;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

/** Adds the shown photo to the selection, or takes it out, within the maximum count. */
class SelectClickListener implements View.OnClickListener {
    private final PhotoPreviewActivity activity;

    SelectClickListener(PhotoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String path = activity.currentPath;
        // No photo is shown yet, so there is nothing to toggle.
        if (path == null) {
            return;
        }
        if (activity.selectedPaths.contains(path)) {
            activity.selectedPaths.remove(path);
        } else if (activity.selectedPaths.size() < activity.maxCount) {
            activity.selectedPaths.add(path);
        } else {
            Toast.makeText(activity, activity.getString(R.string.gallery_selected_picture_size_limit_hint, activity.maxCount),
                    Toast.LENGTH_SHORT).show();
        }
        // Runs in every branch, so the screen matches the list even after the limit toast.
        activity.updateSelectState();
    }
}
