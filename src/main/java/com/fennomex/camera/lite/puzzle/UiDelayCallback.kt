package com.fennomex.camera.lite.puzzle

import android.graphics.Bitmap
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget

/**
 * Receives a picked photo's preview: it joins the collage (unless unpicked meanwhile) and the
 * templates are redrawn with it.
 */
class UiDelayCallback(private val activity: PuzzleActivity, private val path: String) : SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, glideAnimation: GlideAnimation<in Bitmap>?) {
        if (activity.isFinishing || activity.bitmapCache.containsKey(path)) return
        if (activity.photoAdapter?.photoMap?.values?.any { list -> list.any { it.path == path && it.selected } } == false) return
        activity.bitmapCache[path] = resource
        activity.bitmaps.add(resource)
        activity.selectedPaths.add(path)
        activity.templateAdapter?.setBitmaps(activity.bitmaps)
        activity.setEmptyVisible(false)
        activity.scrollListToEnd()
    }
}
