package com.fennomex.camera.lite.puzzle

import android.view.View

/** Loads the photo library again after a failure. */
class ReloadClickListener(private val activity: PuzzleActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.loadImages()
    }
}
