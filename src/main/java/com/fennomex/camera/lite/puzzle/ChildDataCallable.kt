/*
 * Returns an empty list if the adapter has no context or the position has no tab. A tab whose
 * bucketId is null lists all photos.
 */
package com.fennomex.camera.lite.puzzle

import java.util.concurrent.Callable

/** The photos of one album of the picker. */
class ChildDataCallable(private val adapter: PhotoAdapter, private val position: Int) : Callable<List<PhotoItem>> {
    override fun call(): List<PhotoItem> {
        val context = adapter.context ?: return emptyList()
        val tab = adapter.tabs?.getOrNull(position) ?: return emptyList()
        return MediaQuery.photos(context, tab.bucketId)
    }
}
