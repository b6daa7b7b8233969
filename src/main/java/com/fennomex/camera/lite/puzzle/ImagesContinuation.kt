/*
 * A null displayView ends the step. A failed load shows ERROR, while a null or empty album list
 * shows EMPTY. Otherwise a new PhotoAdapter with the albums is stored on the activity and given to
 * the display, and the status is set to NORMAL.
 */
package com.fennomex.camera.lite.puzzle

import bolts.Continuation
import bolts.Task
import com.fennomex.camera.lite.puzzle.edit.EditDisplayView

/** Fills the picker with the albums found (up to 9 photos may be picked), or shows the empty state. */
class ImagesContinuation(private val activity: PuzzleActivity) : Continuation<List<TabItem>, Unit> {
    override fun then(task: Task<List<TabItem>>) {
        val display = activity.displayView ?: return
        val tabs = if (task.isFaulted) null else task.result
        if (tabs.isNullOrEmpty()) {
            display.setEditDisplayStatus(
                if (task.isFaulted) EditDisplayView.StatusCode.ERROR else EditDisplayView.StatusCode.EMPTY)
            return
        }
        val adapter = PhotoAdapter()
        adapter.setTabs(tabs)
        adapter.setMaxSelect(9)
        adapter.setEditDisplayListener(activity)
        activity.photoAdapter = adapter
        display.setAdapter(adapter)
        display.setEditDisplayStatus(EditDisplayView.StatusCode.NORMAL)
    }
}
