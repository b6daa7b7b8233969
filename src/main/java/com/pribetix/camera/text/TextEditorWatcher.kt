/*
 * Only the after-change hook acts: once each edit is applied, the save icon is drawn at 40%
 * opacity while the text is null or empty, and fully opaque otherwise.
 */
package com.pribetix.camera.text

import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView

/**
 * Dims the save button while the text is empty.
 */
class TextEditorWatcher(private val activity: TextEditorActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        activity.findViewById<ImageView>(R.id.img_save)?.alpha = if (s.isNullOrEmpty()) 0.4f else 1f
    }
}
