/*
 * Runs on every close of the text dialog, whether from confirm, cancel or a tap outside. Only
 * confirm sets the enter button selected, so the other paths just hide the keyboard and stop.
 */
package com.fennomex.camera.lite.edit.text;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.fennomex.camera.lite.sticker.TextSticker;

/**
 * When the text dialog closes after confirm, writes the text into the tapped sticker (or a new
 * one) and refits it; the keyboard is hidden either way.
 */
class TextDismissListener implements DialogInterface.OnDismissListener {
    final TextTool tool;
    final ImageView enterBtn;
    final EditText editText;
    final TextSticker sticker;
    final Activity activity;

    TextDismissListener(TextTool tool, ImageView enterBtn, EditText editText, TextSticker sticker, Activity activity) {
        this.tool = tool;
        this.enterBtn = enterBtn;
        this.editText = editText;
        this.sticker = sticker;
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The keyboard is hidden before any early return, so it goes away on every close path.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        String text = editText.getText().toString().trim();
        if (!enterBtn.isSelected() || text.isEmpty()) {
            return;
        }
        TextSticker target = sticker;
        // With no tapped sticker, a new one is created and added to the sticker view before its
        // text is set.
        if (target == null) {
            target = new TextSticker(activity, null);
            tool.stickerView.addSticker(target);
        }
        target.setText(text).fitTextToBounds();
        tool.textControl.setStickerFunction(target);
        // Sets the tool's editing flag and redraws the sticker view so the new text shows at once.
        tool.editing = true;
        tool.stickerView.invalidate();
    }
}
