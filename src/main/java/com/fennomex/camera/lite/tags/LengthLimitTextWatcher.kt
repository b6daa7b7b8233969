/*
 * Enforces a maximum trimmed length on an EditText's content while the user edits it. On each
 * change, over-long text triggers a toast and is replaced in the field, and subclasses get the
 * accepted text through onTextLimited.
 */
package com.fennomex.camera.lite.tags

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.EditText
import com.ImageCutter.PhotoEditor.CutPastePhoto.R
import com.fennomex.camera.lite.AppContext
import com.fennomex.camera.lite.utils.ToastUtils
import java.lang.ref.WeakReference

abstract class LengthLimitTextWatcher(editText: EditText, private var maxLength: Int) : TextWatcher {

    /**
     * Held weakly so the watcher does not keep the view alive; once it is collected, the field is
     * no longer updated but onTextLimited still runs.
     */
    private var editTextRef: WeakReference<EditText>? = null
    private var lastText: String? = null

    init {
        editTextRef = WeakReference(editText)
    }

    override fun afterTextChanged(s: Editable?) {
        if (DEBUG) {
            Log.i(TAG, "onCreate.TextWatcher.afterTextChanged s = $s")
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (DEBUG) {
            Log.i(TAG, "onCreate.TextWatcher.beforeTextChanged s = $s")
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (DEBUG) {
            Log.i(TAG, "onCreate.TextWatcher.onTextChanged s = $s")
        }
        // Length is measured after trimming, so "  abc  " counts as 3 characters.
        val text = if (s != null) s.toString().trim() else ""

        // A maxLength of zero or less disables the limit.
        if (maxLength > 0 && text.length > maxLength) {
            ToastUtils.show(AppContext.get(), AppContext.get().getString(R.string.tag_length_warning, maxLength))

            // Truncate when no valid text was kept yet, otherwise restore the last valid text
            if (lastText.isNullOrEmpty()) {
                // With maxLength 5 and no earlier accepted text, "abcdef" becomes "abcde".
                val newText = text.substring(0, maxLength)
                editTextRef?.get()?.setText(newText)
                editTextRef?.get()?.setSelection(newText.length)
                lastText = newText

                onTextLimited(newText)

            } else {
                editTextRef?.get()?.setText(lastText)
                editTextRef?.get()?.setSelection(lastText?.length ?: 0)

                onTextLimited(lastText!!)
            }

        } else {
            // The trimmed text is stored, even though the field keeps any surrounding spaces.
            lastText = text

            onTextLimited(text)
        }
    }

    abstract fun onTextLimited(text: String)

    companion object {
        private var TAG = "LimitTextWatcher"
        private val DEBUG = false
    }
}
