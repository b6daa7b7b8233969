/*
 * Supplies grouped photo data to an EditDisplayView: each tab is a group, and the photos of group
 * N sit in photoMap under the key N as a string. onLoadChildData fills a group by running
 * ChildDataCallable on a background thread and passing its result to ChildDataContinuation on the
 * UI thread. A click toggles a photo's selected flag, keeps selectedCount in step, tells the
 * EditDisplayListener and redraws the group. Until setMaxSelect is called, maxSelect is 0, so
 * every click on an unselected photo reports onLimitReached.
 */
package com.fennomex.camera.lite.puzzle

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bolts.Task
import com.bumptech.glide.Glide
import com.fennomex.camera.lite.puzzle.edit.EditDisplayView

class PhotoAdapter : EditDisplayView.DisplayDataAdapter() {
    internal var tabs: List<TabItem>? = null
    /**
     * Keyed by group position as text: group 2 is stored under "2", so getChildCount(2) and
     * onBindChildViewHolder(2, ...) read the same list.
     */
    internal val photoMap = HashMap<String, MutableList<PhotoItem>>()
    private var listener: EditDisplayListener? = null
    private var maxSelect: Int = 0
    /**
     * One counter for all groups, so the limit applies to the whole selection and not to each tab.
     */
    private var selectedCount: Int = 0

    override fun getGroupCount(): Int {
        // Null and empty tab lists both give 0 groups.
        return if (tabs == null || tabs!!.isEmpty()) 0 else tabs!!.size
    }

    fun setMaxSelect(maxSelect: Int) {
        this.maxSelect = maxSelect
    }

    fun setTabs(tabs: List<TabItem>?) {
        this.tabs = tabs
    }

    override fun getChildCount(groupPosition: Int): Int {
        // A group with no entry yet reports 0 children.
        val photos = photoMap[groupPosition.toString()]
        return photos?.size ?: 0
    }

    override fun getTabView(parent: ViewGroup, position: Int): View {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_tab_item_layout, parent, false)
        val tvTab = view.findViewById<TextView>(R.id.tv_tab_item_title)
        // With no tabs the title is empty rather than read from the list.
        val title = if (getGroupCount() == 0) "" else tabs!![position].title
        tvTab.text = title
        return view
    }

    override fun onCreateChildViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_resource_item_layout, parent, false)
        return IconViewHolder(view)
    }

    override fun onBindChildViewHolder(groupPosition: Int, childPosition: Int, viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is IconViewHolder) {
            val photos = photoMap[groupPosition.toString()]
            val photo = photos?.get(childPosition)
            if (photo != null) {
                val itemView = viewHolder.itemView
                val builder = Glide.with(itemView.context).load(photo.path).centerCrop().dontAnimate()
                builder.into(viewHolder.icon)
                // The selection marks come from the photo's own flag, so a recycled holder shows
                // the state of the photo now bound to it.
                viewHolder.setSelectedState(photo.selected)
            }
        }
    }

    override fun onChildClick(groupPosition: Int, childPosition: Int) {
        val photos = photoMap[groupPosition.toString()]
        val photo = photos?.get(childPosition)
        if (photo != null) {
            // The listener is called before the flag flips, so inside onPhotoRemoved the photo
            // still reads selected = true.
            if (photo.selected) {
                selectedCount--
                listener?.onPhotoRemoved(photo, childPosition)
                photo.selected = false
                notifyGroupChanged(groupPosition)
            } else {
                // Example: with maxSelect 3 and selectedCount 3, clicking a fourth photo only
                // reports onLimitReached; count, flag and view stay unchanged.
                if (selectedCount >= maxSelect) {
                    listener?.onLimitReached()
                } else {
                    selectedCount++
                    listener?.onPhotoAdded(photo, childPosition)
                    photo.selected = true
                    notifyGroupChanged(groupPosition)
                }
            }
        }
    }

    fun setEditDisplayListener(editDisplayListener: EditDisplayListener) {
        this.listener = editDisplayListener
    }

    override fun onLoadChildData(position: Int) {
        // enableLog is read once, when the companion object is first used.
        if (enableLog) {
            Log.d("PhotoAdapter", "getData child $position +${tabs!![position].title}")
        }
        // The continuation runs on the UI thread, so it can touch adapter and views after the
        // background work ends.
        Task.callInBackground(
                ChildDataCallable(this@PhotoAdapter, position))
                .continueWith(ChildDataContinuation(this@PhotoAdapter, position), Task.UI_THREAD_EXECUTOR)
    }

    class IconViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.img_item_icon)
        private val shadow: View = itemView.findViewById(R.id.view_shadow)
        private val selectFlag: View = itemView.findViewById(R.id.view_select_flag)
        /**
         * The flag and the shadow are always shown or hidden together.
         */
        fun setSelectedState(isSelected: Boolean) {
            if (isSelected) {
                selectFlag.visibility = View.VISIBLE
                shadow.visibility = View.VISIBLE
            } else {
                selectFlag.visibility = View.GONE
                shadow.visibility = View.GONE
            }
        }
    }

    interface EditDisplayListener {
        fun onPhotoAdded(photo: PhotoItem, position: Int)
        fun onPhotoRemoved(photo: PhotoItem, position: Int)
        fun onLimitReached()
    }

    companion object {
        private val enableLog: Boolean = AppServices.isLogEnabled()
    }
}
