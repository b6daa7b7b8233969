/*
 * Click handler for RecentPhotosFragment that resets the adapter's selection when it holds any
 * photo and otherwise shows the select-a-picture tip. It reports the selection to no listener.
 */
package com.fennomex.camera.lite.gallery.view;

import android.view.View;
import android.widget.Toast;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

class RecentPhotosClickListener implements View.OnClickListener {

    final RecentPhotosFragment fragment;

    RecentPhotosClickListener(RecentPhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.adapter.getSelectedPhotos().size() > 0) {

            fragment.resetSelection();
        } else {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.gallery_selected_picture_tip),
                    Toast.LENGTH_LONG).show();
        }
    }
}
