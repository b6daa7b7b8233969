package com.fennomex.camera.lite.edit.text;

import android.app.Dialog;
import android.view.View;

/**
 * A tap outside the input closes the text dialog without applying it.
 */
class DismissDialogListener implements View.OnClickListener {
    final TextTool tool;
    final Dialog dialog;

    DismissDialogListener(TextTool tool, Dialog dialog) {
        this.tool = tool;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
