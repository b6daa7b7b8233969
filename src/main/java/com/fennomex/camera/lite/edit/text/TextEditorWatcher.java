/*
 * Text watcher that enables and dims the confirm button from the input's trimmed contents; only
 * afterTextChanged does any work.
 */
package com.fennomex.camera.lite.edit.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Enables the confirm button only while the input holds some non-blank text.
 */
class TextEditorWatcher implements TextWatcher {
    final TextTool tool;
    final EditText editText;
    final ImageView enterBtn;

    TextEditorWatcher(TextTool tool, EditText editText, ImageView enterBtn) {
        this.tool = tool;
        this.editText = editText;
        this.enterBtn = enterBtn;
        // Called once here so the button matches any text already in the field before the first
        // edit.
        afterTextChanged(editText.getText());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace-only input counts as empty, which matches the trim applied when the text is
        // used on dismiss.
        boolean hasText = s != null && s.toString().trim().length() > 0;
        enterBtn.setEnabled(hasText);
        enterBtn.setAlpha(hasText ? 1f : 0.4f);
    }
}
