/*
 * A DisplayDataAdapter supplies everything. setAdapter links it back to this view, builds one tab
 * per group and selects group 0, and the inner ChildAdapter reads counts and binds cells for
 * whichever group is current. Selecting a group marks only its tab as selected, asks the adapter
 * to load that group's children the first time only, and refreshes the grid. The adapter calls
 * notifyGroupChanged when data arrives, and that refreshes the grid only if the group is still
 * shown. The status text lies over the whole grid area and, being clickable, takes its taps while
 * visible.
 */
package com.fennomex.camera.lite.puzzle.edit

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A photo picker: a row of group tabs (albums) over a grid of the selected group's items, with a
 * loading / empty / error state (error offers reload). Groups load their items on first show.
 */
class EditDisplayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    enum class StatusCode { LOADING, EMPTY, ERROR, NORMAL }

    /** The data behind the view: groups with tab views, and child items with their holders. */
    abstract class DisplayDataAdapter {
        /**
         * Set by setAdapter and null until then, so context is null too.
         */
        internal var view: EditDisplayView? = null
        val context: Context? get() = view?.context

        abstract fun getGroupCount(): Int
        abstract fun getChildCount(groupPosition: Int): Int
        abstract fun getTabView(parent: ViewGroup, position: Int): View
        abstract fun onCreateChildViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
        abstract fun onBindChildViewHolder(groupPosition: Int, childPosition: Int, viewHolder: RecyclerView.ViewHolder)
        abstract fun onChildClick(groupPosition: Int, childPosition: Int)
        /**
         * Called at most once per group after each setAdapter, on the group's first selection;
         * data that arrives later shows only after notifyGroupChanged for that group.
         */
        abstract fun onLoadChildData(position: Int)

        fun notifyGroupChanged(groupPosition: Int) {
            view?.onGroupChanged(groupPosition)
        }
    }

    private val tabs = LinearLayout(context)
    private val grid = RecyclerView(context)
    private val status = TextView(context)
    private var adapter: DisplayDataAdapter? = null
    private var currentGroup = 0
    /**
     * Groups whose children were already requested; setAdapter clears it, so a new adapter loads
     * each group again.
     */
    private val loadedGroups = HashSet<Int>()
    private var reloadListener: OnClickListener? = null

    init {
        orientation = VERTICAL
        addView(HorizontalScrollView(context).apply { addView(tabs) })
        val body = FrameLayout(context)
        // Four cells per grid row.
        grid.layoutManager = GridLayoutManager(context, 4)
        grid.adapter = ChildAdapter()
        status.gravity = Gravity.CENTER
        status.setTextColor(Color.WHITE)
        // While the status is visible, any tap on it goes to the reload listener, whatever the
        // status is.
        status.setOnClickListener { reloadListener?.onClick(it) }
        body.addView(grid, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        body.addView(status, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Zero height with weight 1 lets the body take all the height left under the tab row.
        addView(body, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
    }

    fun setReloadOnclickListener(listener: OnClickListener?) {
        reloadListener = listener
    }

    fun setEditDisplayStatus(code: StatusCode) {
        status.visibility = if (code == StatusCode.NORMAL) GONE else VISIBLE
        status.text = when (code) {
            StatusCode.LOADING -> "…"
            StatusCode.EMPTY -> context.getString(com.ImageCutter.PhotoEditor.CutPastePhoto.R.string.no_content)
            StatusCode.ERROR -> context.getString(com.ImageCutter.PhotoEditor.CutPastePhoto.R.string.load_failed_retry)
            StatusCode.NORMAL -> ""
        }
    }

    fun setAdapter(adapter: DisplayDataAdapter) {
        this.adapter = adapter
        adapter.view = this
        loadedGroups.clear()
        tabs.removeAllViews()
        for (i in 0 until adapter.getGroupCount()) {
            val tab = adapter.getTabView(tabs, i)
            // Each tab captures its own index, so its tap selects that group.
            tab.setOnClickListener { selectGroup(i) }
            tabs.addView(tab)
        }
        // Selecting the first group also triggers its first load.
        selectGroup(0)
    }

    private fun selectGroup(position: Int) {
        val adapter = adapter ?: return
        // With no groups, nothing is selected or loaded and the grid is not refreshed.
        if (adapter.getGroupCount() == 0) {
            return
        }
        currentGroup = position
        for (i in 0 until tabs.childCount) {
            tabs.getChildAt(i).isSelected = i == position
        }
        // HashSet.add returns true only for a new element, so switching 0, 1, 0 loads group 0 and
        // group 1 once each.
        if (loadedGroups.add(position)) {
            adapter.onLoadChildData(position)
        }
        grid.adapter?.notifyDataSetChanged()
    }

    internal fun onGroupChanged(groupPosition: Int) {
        // Changes to a hidden group are skipped here; selectGroup refreshes the grid when that
        // group is shown.
        if (groupPosition == currentGroup) {
            grid.adapter?.notifyDataSetChanged()
        }
    }

    private inner class ChildAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Without an adapter there are zero cells, so onCreateViewHolder runs only after an
         * adapter is set.
         */
        override fun getItemCount(): Int = adapter?.getChildCount(currentGroup) ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            adapter!!.onCreateChildViewHolder(parent)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The group is fixed at bind time, while the child position is read at tap time so it
            // follows the holder's current place.
            val group = currentGroup
            adapter?.onBindChildViewHolder(group, position, holder)
            holder.itemView.setOnClickListener { adapter?.onChildClick(group, holder.adapterPosition) }
        }
    }
}
