/*
 * albums builds the picker's tabs: an all-photos tab with a null bucket id, then one tab per
 * album. photos lists file paths for one bucket, or for every image when the id is null.
 */
package com.fennomex.camera.lite.puzzle

import android.content.Context
import android.provider.MediaStore

/**
 * Reads the photo library: its albums, and the photos of one album (newest first).
 */
internal object MediaQuery {
    fun albums(context: Context, allTitle: String): List<TabItem> {
        val tabs = ArrayList<TabItem>()
        tabs.add(TabItem(allTitle, null))
        val seen = HashSet<String>()
        val projection = arrayOf(MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
        // Rows come newest first, so albums are ordered by their newest photo. A null cursor
        // counts as no rows.
        context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
            MediaStore.Images.Media.DATE_ADDED + " DESC")?.use { c ->
            while (c.moveToNext()) {
                val id = c.getString(0) ?: continue
                if (seen.add(id)) {
                    tabs.add(TabItem(c.getString(1) ?: id, id))
                }
            }
        }
        // With no albums found and no photos at all, the picker gets an empty list instead of a
        // lone all-photos tab.
        return if (tabs.size == 1 && photos(context, null).isEmpty()) emptyList() else tabs
    }

    fun photos(context: Context, bucketId: String?): List<PhotoItem> {
        val list = ArrayList<PhotoItem>()
        val selection = if (bucketId == null) null else MediaStore.Images.Media.BUCKET_ID + "=?"
        val args = if (bucketId == null) null else arrayOf(bucketId)
        context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media.DATA), selection, args,
            MediaStore.Images.Media.DATE_ADDED + " DESC")?.use { c ->
            while (c.moveToNext()) {
                c.getString(0)?.let { list.add(PhotoItem(it)) }
            }
        }
        return list
    }
}
