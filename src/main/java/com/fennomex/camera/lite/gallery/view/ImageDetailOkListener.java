/*
 * OK button of the image detail dialog.
 */
package com.fennomex.camera.lite.gallery.view;

import android.view.View;

/** Closes the detail dialog and tells its close listener. */
class ImageDetailOkListener implements View.OnClickListener {
    private final ImageDetailDialog dialog;

    ImageDetailOkListener(ImageDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, then passes the dialog itself to the close listener. If there is no
        // listener, it only dismisses.
        dialog.dismiss();
        if (dialog.closeListener != null) {
            dialog.closeListener.onClose(dialog);
        }
    }
}
