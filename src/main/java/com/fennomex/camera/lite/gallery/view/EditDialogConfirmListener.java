/*
 * Handles the confirm button of SnippetEditDialog. It reads the trimmed input into the dialog's
 * text field and rejects an empty value with a long toast. Otherwise it passes the text to the
 * dialog's listener, if one is set, and dismisses the dialog.
 */
package com.fennomex.camera.lite.gallery.view;

import android.view.View;
import android.widget.Toast;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.common.resources.ResourceHelper;

class EditDialogConfirmListener implements View.OnClickListener {

    final SnippetEditDialog dialog;

    EditDialogConfirmListener(SnippetEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Trimming first means input made only of spaces counts as empty, and the text is stored
        // on the dialog even when it is rejected.
        dialog.text = dialog.inputView.getText().toString().trim();
        if (dialog.text.length() == 0) {
            Toast.makeText(dialog.getContext(),
                    ResourceHelper.getString(R.string.gallery_name_not_empty),
                    Toast.LENGTH_LONG).show();
        } else {
            if (dialog.listener != null) {
                dialog.listener.onConfirm(dialog.text);
            }
            dialog.dismiss();
        }
    }
}
