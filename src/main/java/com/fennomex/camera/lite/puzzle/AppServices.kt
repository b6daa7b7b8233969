package com.fennomex.camera.lite.puzzle

import android.content.Context
import com.fennomex.camera.lite.MainApplication
import com.fennomex.camera.lite.stats.EventTracker

/**
 * What the collage page takes from the app: debug logging (a preference) and the event log.
 */
object AppServices {
    class Analytics {
        fun logEnter(page: String, fromSource: String) {
            EventTracker.logPageShow(page, fromSource)
        }
    }

    private val analytics = Analytics()

    @JvmStatic
    fun isLogEnabled(): Boolean = MainApplication.getContext()
        ?.getSharedPreferences("puzzle_features", Context.MODE_PRIVATE)?.getBoolean("log", false) ?: false

    @JvmStatic
    fun getAnalytics(): Analytics? = analytics
}
