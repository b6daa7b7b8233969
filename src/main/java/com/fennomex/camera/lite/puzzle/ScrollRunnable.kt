package com.fennomex.camera.lite.puzzle

/** Scrolls the template list to its end. */
class ScrollRunnable(private val activity: PuzzleActivity) : Runnable {
    override fun run() {
        val count = activity.templateAdapter?.itemCount ?: 0
        if (count > 0) {
            activity.puzzleList?.smoothScrollToPosition(count - 1)
        }
    }
}
