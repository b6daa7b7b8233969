package com.fennomex.camera.lite.edit.text;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

/**
 * Confirm marks the input as accepted (the button's selected state) and closes the dialog; the
 * dismiss listener then applies the text.
 */
class ConfirmEditListener implements View.OnClickListener {
    final TextTool tool;
    final ImageView enterBtn;
    final Dialog dialog;

    ConfirmEditListener(TextTool tool, ImageView enterBtn, Dialog dialog) {
        this.tool = tool;
        this.enterBtn = enterBtn;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        enterBtn.setSelected(true);
        dialog.dismiss();
    }
}
