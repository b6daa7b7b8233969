/*
 * Trims an EditText's text to a fixed maximum as the user types and hands each text that fits to
 * the subclass through onTextLimited.
 */
package com.fennomex.camera.lite.tags;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an EditText's text within a length, cutting what goes beyond, and reports each change.
 */
public abstract class LengthLimitTextWatcher implements TextWatcher {
    private final EditText editText;
    private final int limit;

    public LengthLimitTextWatcher(EditText editText, int limit) {
        this.editText = editText;
        this.limit = limit;
    }

    public abstract void onTextLimited(String text);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // When the text is over the limit, the tail is cut and the cursor is put at the end, and
        // the method returns without reporting. Deleting from the Editable edits it again, so this
        // method runs once more with the shortened text, and that pass reports it. Example: limit
        // 10 and a paste that gives 13 chars, so chars 10 to 12 are deleted and the cursor sits at
        // 10.
        if (s.length() > limit) {
            s.delete(limit, s.length());
            editText.setSelection(limit);
            return;
        }
        onTextLimited(s.toString());
    }
}
