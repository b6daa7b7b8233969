/*
 * Sends the close button through the dialog's back handling, so a tap behaves exactly like the
 * back key.
 */
package com.fennomex.camera.lite.gallery.view;

import android.view.View;

/** The close button cancels the album choice. */
class CancelClickListener implements View.OnClickListener {
    private final SelectAlbumDialog dialog;

    CancelClickListener(SelectAlbumDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.onBackPressed();
    }
}
