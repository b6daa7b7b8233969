package com.fennomex.camera.lite.edit.text;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel closes the text dialog, leaving the sticker as it was.
 */
class CancelEditListener implements View.OnClickListener {
    final TextTool tool;
    final View cancelBtn;
    final Dialog dialog;

    CancelEditListener(TextTool tool, View cancelBtn, Dialog dialog) {
        this.tool = tool;
        this.cancelBtn = cancelBtn;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
