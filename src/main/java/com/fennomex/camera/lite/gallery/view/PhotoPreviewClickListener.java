/*
 * Toggles the selection of the photo shown in PhotoPreviewActivity. Each click updates the
 * activity's selectedPaths list, the count badge and the select button. Clicks are ignored while
 * ClickUtils reports them as not clickable. The activity's selected flag decides whether a click
 * adds or removes the current path.
 */
package com.fennomex.camera.lite.gallery.view;

import android.view.View;
import android.widget.Toast;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.utils.ClickUtils;

class PhotoPreviewClickListener implements View.OnClickListener {

    final PhotoPreviewActivity activity;

    PhotoPreviewClickListener(PhotoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!ClickUtils.isClickable()) {
            return;
        }
        if (!activity.selected) {
            // The limit is checked before adding: with maxCount 9 and 9 paths already held, the
            // click takes the toast branch and the photo is shown as unselected.
            if (activity.selectedPaths.size() < activity.maxCount) {
                if (!activity.selectedPaths.contains(activity.currentPath)) {
                    activity.selectedPaths.add(activity.currentPath);
                }
                // The badge shows the total number of selected paths, not this photo's position.
                activity.mPreview_count.setVisibility(View.VISIBLE);
                int count = activity.selectedPaths.size();
                activity.mPreview_count.setText(String.valueOf(count));
                activity.updateSelectButton(true);
            } else {
                String fmt = String.format(activity.getString(R.string.max_select_counts), activity.maxCount);
                Toast.makeText(activity, fmt, Toast.LENGTH_SHORT).show();
                activity.updateSelectButton(false);
                activity.mPreview_count.setText("");
                activity.mPreview_count.setVisibility(View.GONE);
            }
        } else {
            // Both branches clear and hide the badge; only the removal differs.
            if (activity.selectedPaths.contains(activity.currentPath)) {
                activity.selectedPaths.remove(activity.currentPath);
                activity.mPreview_count.setText("");
                activity.mPreview_count.setVisibility(View.GONE);
            } else {
                activity.mPreview_count.setText("");
                activity.mPreview_count.setVisibility(View.GONE);
            }
            activity.updateSelectButton(false);
        }
    }
}
