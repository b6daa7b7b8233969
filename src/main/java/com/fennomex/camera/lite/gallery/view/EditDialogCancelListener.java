/*
 * A click only dismisses the snippet edit dialog. Nothing else on the dialog is called here.
 */
package com.fennomex.camera.lite.gallery.view;

import android.view.View;

class EditDialogCancelListener implements View.OnClickListener {
    private final SnippetEditDialog dialog;

    EditDialogCancelListener(SnippetEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
