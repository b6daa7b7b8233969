/*
 * Puts 4 dp on every side of each item, so neighbours end up 8 dp apart. At density 2.75 that is
 * 11 px, since toInt truncates.
 */
package com.fennomex.camera.lite.puzzle

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** 8 dp between the template previews. */
class ItemSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val space = (context.resources.displayMetrics.density * 4).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(space, space, space, space)
    }
}
