/*
 * Stores the photos under the position as a string key, then redraws that group. A faulted task
 * leaves both untouched.
 */
package com.fennomex.camera.lite.puzzle

import bolts.Continuation
import bolts.Task

/** Shows an album's photos once loaded. */
class ChildDataContinuation(private val adapter: PhotoAdapter, private val position: Int) :
    Continuation<List<PhotoItem>, Unit> {
    override fun then(task: Task<List<PhotoItem>>) {
        if (!task.isFaulted) {
            adapter.photoMap[position.toString()] = task.result.toMutableList()
            adapter.notifyGroupChanged(position)
        }
    }
}
