/*
 * Handles the complete button of PortraitFragment. With a listener and a non-empty selection, it
 * clears bottomControlHidden, reports the selection with a true flag, resets it and hides the
 * button. Otherwise a toast shows the select-a-picture tip.
 */
package com.fennomex.camera.lite.gallery.view;

import android.view.View;
import android.widget.Toast;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

class PortraitCompleteClickListener implements View.OnClickListener {

    final PortraitFragment fragment;

    PortraitCompleteClickListener(PortraitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Without a listener the click does nothing, not even the toast.
        if (fragment.listener == null) {
            return;
        }
        if (fragment.adapter.getSelectedPhotos().size() > 0) {
            fragment.bottomControlHidden = false;
            fragment.listener.onSelectionChanged(fragment.adapter.getSelectedPhotos(), true);
            fragment.resetSelection();
            fragment.mBtnComplete.setVisibility(View.GONE);
        } else {
            Toast.makeText(fragment.getContext(),
                    fragment.getString(R.string.gallery_selected_picture_tip),
                    Toast.LENGTH_LONG).show();
        }
    }
}
