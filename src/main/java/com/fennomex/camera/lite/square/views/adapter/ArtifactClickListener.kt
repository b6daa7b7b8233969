/*
 * Opens the detail screen for the moment bound to a holder when its item is clicked. It reads the
 * Artifact from the item view's tag and routes through the navigator that SquareAdapter supplies.
 */
package com.fennomex.camera.lite.square.views.adapter

import android.util.Log
import android.view.View
import com.fennomex.camera.lite.square.bean.Artifact
import com.fennomex.camera.lite.ugc.moment.MomentViewHolder
import com.fennomex.camera.lite.utils.ClickUtils

class ArtifactClickListener(private val mAdapter: SquareAdapter,
                            private val mViewHolder: MomentViewHolder) : View.OnClickListener {

    override fun onClick(v: View) {
        // Clicks that ClickUtils rejects are dropped before any lookup.
        if (!ClickUtils.isClickAllowed()) {
            return
        }
        if (SquareAdapter.DEBUG) {
            Log.i(SquareAdapter.LOG_TAG, "onClick: itemClick")
        }
        val navigator = SquareAdapter.getNavigator(mAdapter)
        // With no navigator, the click does nothing.
        if (navigator == null) {
            return
        }
        val view = mViewHolder.itemView
        // Rows whose tag is not an Artifact are ignored.
        if (view.tag is Artifact) {
            val artifact = view.tag as Artifact
            if (SquareAdapter.DEBUG) {
                Log.i(SquareAdapter.LOG_TAG, "onClick: startDetailActivity: MomentId: " + artifact.id)
            }
            navigator.openDetail(v.context, artifact.id, "activity_detail")
        }
    }

}
