package com.fennomex.camera.lite.puzzle

import java.util.concurrent.Callable

/** Lists the photo library's albums for the picker. */
class LoadImagesCallable(private val activity: PuzzleActivity) : Callable<List<TabItem>> {
    override fun call(): List<TabItem> =
        MediaQuery.albums(activity.applicationContext, activity.getString(R.string.all))
}
