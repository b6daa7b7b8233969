/*
 * Handles the complete button of PhotosFragment. With a listener and at least one selected photo,
 * it clears selectionPending, reports the selection with a true flag, resets the selection and
 * hides the button. With nothing selected, it shows a tip toast.
 */
package com.fennomex.camera.lite.gallery.view;

import android.view.View;
import android.widget.Toast;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

class PhotosCompleteClickListener implements View.OnClickListener {

    final PhotosFragment fragment;

    PhotosCompleteClickListener(PhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.listener == null) {
            return;
        }
        if (fragment.adapter.getSelectedPhotos().size() > 0) {
            fragment.selectionPending = false;
            // Called before resetSelection, so the listener runs while the adapter still holds the
            // selection.
            fragment.listener.onSelectionChanged(fragment.adapter.getSelectedPhotos(), true);
            fragment.resetSelection();
            fragment.mBtnComplete.setVisibility(View.GONE);
        } else {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.gallery_selected_picture_tip),
                    Toast.LENGTH_LONG).show();
        }
    }
}
