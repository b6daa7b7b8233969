/*
 * Implements a search box view that sends a keyword to a SearchPresenter and shows the results in
 * a two-column staggered grid. The presenter answers through the SolidStoreCallback methods
 * showResult and showError. submitSearch validates the trimmed text, skips a repeat of the current
 * keyword, shows the refresh spinner, wipes old results and starts the search. A full result
 * rebuilds the list and appends to it on later pages, and an idle scroll at the bottom asks the
 * presenter for more with the same keyword. searchKeyword is the shared state: it is set on submit
 * and cleared by clearSearch or by an error while no results are shown.
 */
package com.fennomex.camera.lite.store.view

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fennomex.camera.common.utils.ScreenUtils
import com.fennomex.camera.lite.store.R
import com.fennomex.camera.lite.store.adapter.SearchAdapter
import com.fennomex.camera.lite.store.data.error.StoreErrorCode
import com.fennomex.camera.lite.store.base.mvp.contract.SolidStoreCallback
import com.fennomex.camera.lite.store.ugc.menu.SearchPresenter
import android.widget.EditText
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * The view registers itself with the presenter as its callback, so results and errors come back to
 * the methods below.
 */
class SearchBoxView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                              defStyleAttr: Int = 0) : FrameLayout(context, attrs,
        defStyleAttr), SolidStoreCallback {

    var mSearchBoxListener: ICancelSearchListener? = null

    private var searchAdapter: SearchAdapter? = null

    private var staggeredLayoutManager: StaggeredGridLayoutManager? = null

    /**
     * Holds the last submitted keyword and is reused by loadMore; while it is null, any non-empty
     * text counts as a new search.
     */
    private var searchKeyword: String? = null

    private var inputMethodManager: InputMethodManager? = null

    private var searchPresenter: SearchPresenter? = null

    /**
     * These properties look the view up by id on every access, so they only work after the layout
     * is inflated in init.
     */
    private val refresh_layout: SwipeRefreshLayout get() = findViewById(R.id.refresh_layout)
    private val search_box_edit_view: EditText get() = findViewById(R.id.search_box_edit_view)
    private val search_box_content_view: RecyclerView get() = findViewById(R.id.search_box_content_view)
    private val search_box_logo_view: View get() = findViewById(R.id.search_box_logo_view)
    private val search_box_back_view: View get() = findViewById(R.id.search_box_back_view)
    private val search_box_clear_view: View get() = findViewById(R.id.search_box_clear_view)
    private val search_box_icon_view: View get() = findViewById(R.id.search_box_icon_view)

    init {

        // Inflation must run before initListeners, which reads the child views through the lookups
        // above.
        LayoutInflater.from(context).inflate(R.layout.search_box_view, this)
        this.inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        searchPresenter = SearchPresenter(context)
        searchPresenter?.attach(this)

        initListeners()
    }

    /**
     * Returns false only for blank text; a repeated keyword returns true without a request, so "
     * cat " after "cat" trims to "cat" and does nothing.
     */
    fun submitSearch(): Boolean {
        val keyword = getEditContent()
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(context, R.string.search_box_empty_content_tip, Toast.LENGTH_SHORT).show()
            return false
        }

        if (TextUtils.equals(this.searchKeyword, keyword)) {
            return true
        }

        this.searchKeyword = keyword
        refresh_layout.isRefreshing = true
        // Clearing here sets searchAdapter to null, so the next showResult builds a fresh adapter
        // instead of mixing old and new results.
        resetResults()

        searchPresenter?.search(searchKeyword ?: "")
        return true
    }

    private fun getEditContent(): String {
        return search_box_edit_view.text.toString().trim()
    }

    /**
     * Detaching the adapter, layout manager and scroll listeners lets showResult attach them
     * again; the layout manager instance stays in staggeredLayoutManager and is reused.
     */
    private fun resetResults() {
        search_box_content_view.visibility = View.GONE
        search_box_logo_view.visibility = View.VISIBLE
        search_box_content_view.adapter = null
        search_box_content_view.layoutManager = null
        search_box_content_view.clearOnScrollListeners()
        searchAdapter = null
    }

    private fun initListeners() {

        // With the layout disabled there is no pull-to-refresh gesture, and the spinner is only
        // turned on and off in code as a loading indicator.
        refresh_layout.isEnabled = false

        // Setting a click listener also makes the root view clickable.
        setOnClickListener(ConsumeClickListener.instance)

        search_box_back_view.setOnClickListener(BackClickListener(this))

        search_box_edit_view.addTextChangedListener(SearchTextWatcher(this))

        search_box_edit_view.setOnEditorActionListener(EditorActionListener(this))

        search_box_clear_view.setOnClickListener(ClearClickListener(this))
        search_box_icon_view.setOnClickListener(IconClickListener(this))

        // The manager has two vertical spans and is created once. The decoration is added once and
        // survives resets, because resetResults removes no decorations.
        staggeredLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        search_box_content_view.addItemDecoration(StaggeredDividerItemDecoration(ScreenUtils.dpToPx(context, 2f)))
        search_box_content_view.isNestedScrollingEnabled = false
        search_box_content_view.setHasFixedSize(true)
        search_box_content_view.isFocusable = false
    }

    fun showKeyboard() {
        search_box_edit_view.requestFocus()
        inputMethodManager?.showSoftInput(search_box_edit_view, 0)
    }

    /**
     * Forgetting the keyword lets the same text be submitted again after the box is cleared.
     */
    fun clearSearch() {
        refresh_layout.isRefreshing = false
        inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
        search_box_edit_view.setText("")
        resetResults()
        searchKeyword = null
    }

    override fun showError(errorCode: StoreErrorCode) {
        refresh_layout.isRefreshing = false
        // With no results shown, forget the keyword so the same text can be submitted again.
        if (searchAdapter == null) {
            searchKeyword = null
        }
        // CODE_NO_NETWORK and CODE_DATA_NULL get their own messages, and every other code gets the
        // generic load-failed toast.
        when (errorCode) {
            StoreErrorCode.CODE_NO_NETWORK -> {
                Toast.makeText(context, R.string.no_network, Toast.LENGTH_SHORT).show()
            }
            StoreErrorCode.CODE_DATA_NULL -> {
                Toast.makeText(context, R.string.community_no_data, Toast.LENGTH_SHORT).show()
            }
            else -> {
                Toast.makeText(context, R.string.store_load_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * A full load replaces the adapter data and reattaches the list. A later page is appended, and
     * it is dropped through the safe call if the results were reset and no adapter exists.
     */
    override fun showResult(data: Any, isLoadFinish: Boolean, isFresh: Boolean) {
        refresh_layout.isRefreshing = false
        val results = data as List<SearchItemData>

        if (isLoadFinish) {
            if (searchAdapter == null) {
                searchAdapter = SearchAdapter(context)
            }

            search_box_content_view.visibility = View.VISIBLE
            search_box_logo_view.visibility = View.GONE

            search_box_content_view.adapter = searchAdapter
            search_box_content_view.layoutManager = staggeredLayoutManager
            search_box_content_view.addOnScrollListener(InnerScrollListener())
            searchAdapter?.setData(results)
        } else {
            searchAdapter?.addData(results)
        }
    }

    /**
     * Returns the largest entry, so [7, 8] gives 8; it reads positions[0], so the array needs at
     * least one element, and it has spanCount of them.
     */
    private fun findMaxPosition(positions: IntArray): Int {
        var max = positions[0]
        for (value in positions) {
            if (value > max) {
                max = value
            }
        }
        return max
    }

    private inner class InnerScrollListener : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // 当不滑动时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val layoutManager = search_box_content_view.layoutManager
                if (layoutManager is StaggeredGridLayoutManager) {
                    // 获取最后一个可见的itemPosition
                    val lastItemPositions = IntArray(layoutManager.spanCount)
                    layoutManager.findLastVisibleItemPositions(lastItemPositions)
                    val maxPosition = findMaxPosition(lastItemPositions)
                    // A load needs visible children and the furthest last visible position on the
                    // final item. With 20 items and positions [18, 19], the maximum 19 reaches 19
                    // and more results are requested.
                    if (layoutManager.childCount > 0 && maxPosition >= layoutManager.itemCount - 1 && layoutManager.itemCount >= layoutManager.childCount) {
                        searchPresenter?.loadMore(searchKeyword ?: "")
                    }
                }
            }
        }


    }

    /**
     * Spacing goes by adapter position: position 0 gets no offset, every later item gets bottom
     * spacing, and even positions also get left spacing. So with spacing 4, position 2 gets left 4
     * and bottom 4, and position 3 gets only bottom 4.
     */
    private inner class StaggeredDividerItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)

            // A view without an adapter position yields -1, which the check below skips just like
            // position 0.
            val itemPosition = parent.getChildAdapterPosition(view)
            if (itemPosition > 0) {
                if (itemPosition % 2 == 0) {
                    outRect.left = spacing
                }
                outRect.bottom = spacing
            }
        }
    }

    interface ICancelSearchListener {
        fun onSearchCancel()
    }

    companion object {

    }
}
