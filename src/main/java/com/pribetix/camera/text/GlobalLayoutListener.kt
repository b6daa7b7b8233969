package com.pribetix.camera.text

import android.graphics.Rect
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * Watches the window for the soft keyboard: while it is up, the text area's height is kept (the
 * font panel later takes the keyboard's place) and the keyboard button shows as selected.
 */
class GlobalLayoutListener(private val activity: TextEditorActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val root = activity.findViewById<LinearLayout>(R.id.ll_container) ?: return
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        val keyboardUp = root.rootView.height - visible.bottom > root.rootView.height / 5
        if (keyboardUp) {
            activity.findViewById<FrameLayout>(R.id.content_view)?.let {
                TextEditorActivity.setSavedHeight(activity, it.height)
            }
        }
        activity.findViewById<ImageView>(R.id.view_keyboard)?.isSelected = keyboardUp
    }
}
