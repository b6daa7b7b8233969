/*
 * On a template tap, it copies the activity's picked photos, then composes and saves the collage
 * in a background task. Back on the UI thread it opens the share page with the saved result, or
 * shows a retry toast.
 */
package com.fennomex.camera.lite.puzzle

import android.widget.Toast
import bolts.Task
import com.fennomex.camera.lite.activites.CommonShareActivity
import com.fennomex.camera.lite.model.saver.BitmapSaver

/**
 * Makes the collage of the chosen template at screen width, saves it to the photo folder and
 * opens the result page.
 */
class TemplateClickListener(private val activity: PuzzleActivity) : TemplateAdapter.OnItemClickListener {
    override fun onItemClick(template: Int) {
        // The copy keeps the background work away from photos added to the activity's list
        // meanwhile.
        val bitmaps = ArrayList(activity.bitmaps)
        if (bitmaps.isEmpty() || template < 0) return
        // Screen width with a floor of 720 pixels: a 1080 px screen gives 1080, a 480 px screen
        // gives 720.
        val size = activity.screenWidth.coerceAtLeast(720)
        Task.callInBackground {
            BitmapSaver(activity.applicationContext, null, null, CollageComposer.compose(bitmaps, template, size), false).save()
        }.continueWith({ task ->
            if (activity.isFinishing) return@continueWith null
            if (task.isFaulted || task.result == null) {
                Toast.makeText(activity, R.string.save_error_try_again, Toast.LENGTH_SHORT).show()
            } else {
                activity.startActivity(CommonShareActivity.createIntent(activity, task.result, null,
                    "collage_page", "", 0))
            }
            null
        }, Task.UI_THREAD_EXECUTOR)
    }
}
