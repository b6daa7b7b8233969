package com.pribetix.camera.text

import android.widget.FrameLayout
import bolts.Continuation
import bolts.Task

/**
 * Runs a moment after the keyboard was asked for: if it never came up (no height was recorded),
 * the text area's current height is used for the font panel instead.
 */
class UiDelayCallback(private val activity: TextEditorActivity) : Continuation<Void, Void?> {
    override fun then(task: Task<Void>): Void? {
        if (!activity.isFinishing && TextEditorActivity.getSavedHeight(activity) == 0) {
            activity.findViewById<FrameLayout>(R.id.content_view)?.let {
                TextEditorActivity.setSavedHeight(activity, it.height)
            }
        }
        return null
    }
}
