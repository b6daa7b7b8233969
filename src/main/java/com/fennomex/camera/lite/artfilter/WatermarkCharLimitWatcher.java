/*
 * Warns the user with a toast when a watermark edit would bring the text to 30 characters or more.
 * It only warns and lets the edit go through. ArtFilterShowView adds it and removes it when the
 * editor closes.
 */
package com.fennomex.camera.lite.artfilter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

class WatermarkCharLimitWatcher implements TextWatcher {
    final ArtFilterShowView view;

    WatermarkCharLimitWatcher(ArtFilterShowView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (s != null) {
            // Length after the edit: current length, plus inserted characters, minus replaced
            // ones. For example, 28 + 2 - 0 = 30, which shows the toast.
            int newTextCount = s.length() + after - count;
            if (newTextCount >= 30) {
                Toast.makeText(view.context, R.string.watermark_char_limit, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
