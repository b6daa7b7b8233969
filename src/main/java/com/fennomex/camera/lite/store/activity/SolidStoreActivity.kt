/*
 * Hosts the sticker store screen. onCreate takes the entry source from the intent extra, or from
 * the deep link when DeepLinkParser handles it, then builds the views and asks a presenter for the
 * category list. The presenter answers through onDataLoaded or onLoadError. onDataLoaded builds
 * one fragment per category and binds them to a ViewPager that is switched only from the bottom
 * indicator. categoryList and fragments share positions, which the selection code relies on.
 * EventBus download messages reset a category page, and scroll callbacks from the pages show or
 * hide the member guide popup.
 */
package com.fennomex.camera.lite.store.activity

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.fennomex.camera.base.BaseActivity
import com.fennomex.camera.common.util.ScreenUtils
import com.fennomex.camera.lite.ad.AdController
import com.fennomex.camera.lite.ad.AdHelper
import com.fennomex.camera.lite.credit.CreditManager
import com.fennomex.camera.lite.credit.member.MemberManager
import com.fennomex.camera.lite.credit.ui.widget.CoinsAmountView
import com.fennomex.camera.lite.globalprop.GlobalProps2
import com.fennomex.camera.lite.store.DownloadMessage
import com.fennomex.camera.lite.store.R
import com.fennomex.camera.lite.store.StoreDownloadHelper
import com.fennomex.camera.lite.store.StoreTracker
import com.fennomex.camera.lite.store.fragment.FragmentFactory
import com.fennomex.camera.lite.store.listener.CategoryFragmentCallback
import com.fennomex.camera.lite.store.listener.ScrollListener
import com.fennomex.camera.lite.store.data.error.StoreErrorCode
import com.fennomex.camera.lite.store.data.category.StickerCategory
import com.fennomex.camera.lite.store.data.mvp.contract.SolidStoreCallback
import com.fennomex.camera.lite.store.data.mvp.contract.SolidStorePresenter
import com.fennomex.camera.lite.store.data.mvp.presenter.StorePresenterImpl
import com.fennomex.camera.lite.store.fragment.CategoryFragment
import com.fennomex.camera.lite.store.deeplink.DeepLinkParser
import com.fennomex.camera.lite.store.view.SearchBoxView
import com.fennomex.camera.lite.store.view.SolidStoreBottomIndicator
import com.fennomex.camera.lite.store.view.SolidStoreLoadErrorView
import com.fennomex.camera.lite.widget.NoScrollViewPager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements SolidStoreCallback so the presenter can report results here, and ScrollListener so
 * category fragments can report their scroll direction.
 */
class SolidStoreActivity : BaseActivity(), SolidStoreCallback, ScrollListener {

    /**
     * Gates the Log.d calls; it starts false.
     */
    private var debug: Boolean = false
    fun isDebug(): Boolean = debug

    /**
     * Typed with SolidStoreCallback so that attachView(this) can pass the activity in.
     */
    var presenter: SolidStorePresenter<SolidStoreCallback>? = null

    private var viewPager: ViewPager? = null
    var titleText: TextView? = null
    private var bottomIndicator: SolidStoreBottomIndicator? = null
    var loadErrorView: SolidStoreLoadErrorView? = null

    private var fromSource: String? = null
    private var context: Context? = null
    private var resumed: Boolean = false
    /**
     * Result of parsing the launch data; its categoryType and categoryId choose the starting
     * category page and the selected indicator tab.
     */
    private var launchParams: DeepLinkParser? = null

    private var creditChangeListener: CreditManager.CreditChangeListener? = null

    private var memberGuidePopup: PopupWindow? = null

    var searchAnimator: ValueAnimator? = null
    var searchBoxView: SearchBoxView? = null
    /**
     * Set to true by onBackPressed just before the animator is reversed.
     */
    var searchBoxClosing: Boolean = false

    private val TAG = "SoreActivity"

    /**
     * After createFragments, entry i here matches fragments[i].
     */
    var categoryList: ArrayList<StickerCategory> = ArrayList()
    private val fragments: ArrayList<Fragment> = ArrayList()

    /**
     * Nullable because it holds the result of a safe call on launchParams.
     */
    private var handled: Boolean? = false

    override fun getLayoutId(): Int {
        return R.layout.activity_solid_store
    }

    fun getFragments(): ArrayList<Fragment> {
        return fragments
    }

    fun getTag(): String {
        return TAG
    }

    override fun finish() {
        super.finish()
        // Unloads ad slot 41, the same slot preloaded in onCreate.
        AdHelper.getInstance(this).unload(41)
    }

    /**
     * Delivered on the main thread because it touches fragments; it is received only between
     * register in onCreate and unregister in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyDownLoadRefresh(downLoadMessage: DownloadMessage) {
        if (debug) {
            Log.d(TAG, "notifyDownLoadRefresh")
        }
        // The message's categoryId is matched against each category's type, not its id.
        selectCategoryFragment(downLoadMessage.categoryId)
    }

    companion object {

        /** 启动 SolidStoreActivity */
        @JvmStatic
        fun launch(context: Context, fromSource: String) {
            val intent = Intent(context, SolidStoreActivity::class.java)
            intent.putExtra("EXTRA_FROM", fromSource)
            // NEW_TASK lets callers start the screen from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 9000) {
            StoreDownloadHelper.handleResult(this)
        }
    }

    // **************************************************** //
    // ******************* Life Cycle ******************** //
    // **************************************************** //

    override fun onBackPressed() {
        // When the search box is open, back closes it by reversing the animator instead of
        // leaving. A press while the animation runs does nothing. With search disabled,
        // searchBoxView is null, so the check fails and the activity closes.
        if (searchBoxView?.visibility == View.VISIBLE) {
            if (searchAnimator?.isRunning == false) {
                searchBoxClosing = true

                searchAnimator?.reverse()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this)

        context = this

        val intent = getIntent()
        fromSource = intent?.getStringExtra("EXTRA_FROM")

        launchParams = DeepLinkParser()
        handled = launchParams?.handleLaunch(this, getIntent().data)
        // Only a successful deep link replaces the source taken from the extra.
        if (handled != null && handled!!) {
            fromSource = launchParams?.sourceFrom
        }

        // Views must exist before loadData runs, because the presenter may call back at once and
        // onDataLoaded writes into viewPager and bottomIndicator.
        initViews()

        // The loading state stays on until onDataLoaded or onLoadError (a cached answer comes within loadData).
        loadErrorView?.setLoading(true)
        presenter = StorePresenterImpl(this)
        presenter?.attachView(this)
        presenter?.loadData()

        // Preloads slot 41, which finish later unloads.
        AdHelper.getInstance(this).preload(41, false)

        StoreTracker.getInstance().logEvent("store_home_page", fromSource)

        // Same view as the viewPager field, looked up again as NoScrollViewPager to reach
        // setNoScroll.
        var mViewPager: NoScrollViewPager = findViewById(R.id.store_view_pager)
        // Categories are switched only through the bottom indicator
        mViewPager.setNoScroll(true)
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)

        presenter?.detachView()

        // Removes the listener registered in initCoinsAmountView. The field stays null when credit
        // was unavailable, so nothing is removed then.
        creditChangeListener?.let {
            CreditManager.removeCreditChangeListener(it)
        }
        findViewById<CoinsAmountView>(R.id.coins_amount_view).release()
        if (memberGuidePopup != null && memberGuidePopup!!.isShowing) {
            memberGuidePopup?.dismiss()
        }

        // AdController is released only when CreditManager.canOpenCredit() returns true.
        if (CreditManager.canOpenCredit()) {
            AdController.getInstance(this).release()
        }
    }

    override fun onResume() {
        super.onResume()

        if (!resumed) {
            resumed = true
        }
        CreditManager.showCreditNotice()
        // With the member guide enabled, the coins view is hidden and any showing guide popup is
        // dismissed on every resume.
        if (MemberManager.isMemberGuideEnabled()) {

            findViewById<CoinsAmountView>(R.id.coins_amount_view)?.visibility = View.GONE

            if (memberGuidePopup != null && memberGuidePopup!!.isShowing) {
                memberGuidePopup?.dismiss()
            }
        }
    }

    // **************************************************** //
    // ******************** TitleBar ********************* //
    // **************************************************** //

    private fun initCoinsAmountView() {
        // Returns early with the coins view left as the layout sets it and creditChangeListener
        // left null.
        if (!CreditManager.isCreditAvailable()) {
            return
        }

        val coinsAmountView = findViewById<CoinsAmountView>(R.id.coins_amount_view)
        coinsAmountView.visibility = View.VISIBLE
        coinsAmountView.setCoinsAmount(CreditManager.getCreditAmount())

        coinsAmountView.setOnClickListener(CoinsViewClickListener(this))

        // Kept in a field so onDestroy removes the same instance it added.
        creditChangeListener = CoinsChangeListener(this, coinsAmountView)
        CreditManager.addCreditChangeListener(creditChangeListener!!)
    }
    // **************************************************** //
    // ******************* logic handle ****************** //
    // **************************************************** //

    /**
     * 创建分类 Fragment 列表
     */
    private fun createFragments() {
        for (category in categoryList) {
            val categoryId: Int?
            categoryId = if (launchParams != null && launchParams!!.categoryType == category.type && launchParams!!.categoryId!! > 0) {
                launchParams?.categoryId
            } else {
                null
            }
            val fragment = FragmentFactory.create(category, fromSource, categoryId) as Fragment
            if (fragment is CategoryFragmentCallback) {
                fragment.setScrollListener(this)
            }
            fragments.add(fragment)
        }
        // Keeps every page alive off screen, so switching categories does not destroy fragments; 5
        // categories give a limit of 5.
        viewPager?.offscreenPageLimit = categoryList.size

        // With no categories there is nothing to show, so the screen closes.
        if (fragments.isEmpty()) {
            finish()
        }
    }

    private fun setupViewPager() {
        // The listener is added only on the first setup, when no adapter exists yet, so rebuilding
        // after a new category list does not stack listeners.
        if (viewPager?.adapter == null) viewPager?.addOnPageChangeListener(PageChangeListener(this))

        // A fresh adapter each time replaces the pages built from the previous list.
        viewPager?.adapter = CategoryPagerAdapter(this, supportFragmentManager)

        bottomIndicator?.setCategories(categoryList)
        bottomIndicator?.setViewPager(viewPager)

        viewPager?.adapter?.notifyDataSetChanged()

        if (!categoryList.isEmpty()) {
            titleText?.text = categoryList[0].title

        }

        // Passes the deep link's category type so the indicator starts on that tab.
        bottomIndicator?.setSelectedCategory(launchParams?.categoryType)
    }

    override fun onScrollUp2() {

        if (debug) {
            Log.d(TAG, "onScrollUp() called")
        }

        // The first scroll up creates the popup anchored to the bottom indicator. Later scroll-ups
        // only re-show its content. If showMemberGuide returns null, the next scroll up tries
        // again.
        if (memberGuidePopup == null) {
            memberGuidePopup = MemberManager.showMemberGuide(this, findViewById<SolidStoreBottomIndicator>(R.id.solid_bottom_indicator), "store_home_page")
        } else {
            memberGuidePopup!!.contentView.visibility = View.VISIBLE
        }
    }

    override fun onScrollDown2() {

        if (debug) {
            Log.d(TAG, "onScrollDown() called")
        }
        // Hides the popup's content without dismissing it, so the same popup is reused on the next
        // scroll up.
        memberGuidePopup?.contentView?.visibility = View.GONE
    }

    private fun selectCategoryFragment(categoryId: Int) {
        // Ignores messages that arrive before any categories are loaded.
        if (fragments.isEmpty() || categoryList.isEmpty()) return

        var index = 0
        val size = categoryList.size
        // The last matching type wins, and index 0 is the fallback. Types [1,4,4] with categoryId
        // 4 give index 2; categoryId 9 gives 0.
        for (i in 0..size - 1) {
            if (categoryList[i].type == categoryId) {
                index = i
            }
        }

        // Relies on fragments and categoryList having the same order and size.
        val fragment = fragments[index]
        resetFragment(fragment)
    }

    private fun resetFragment(fragment: Fragment?) {
        if (fragment is CategoryFragment) {
            fragment.reset()
        }
    }

    // **************************************************** //
    // ******************** callback ********************* //
    // **************************************************** //

    override fun onDataLoaded(data: Any, fromCache: Boolean, hasMore: Boolean) {

        // Loading is turned off before the early return, so a repeated answer also ends the
        // loading state.
        loadErrorView?.setLoading(false)

        // The presenter must deliver an ArrayList<StickerCategory>.
        val categories = data as ArrayList<StickerCategory>
        // The cached answer comes first, then the server's: the same categories keep their pages.
        if (fragments.isNotEmpty() && categories.map { it.id } == categoryList.map { it.id }) {
            return
        }
        categoryList = categories
        // Cleared first because createFragments only appends.
        fragments.clear()

        createFragments()
        setupViewPager()
    }

    override fun onLoadError(errorCode: StoreErrorCode) {
        // An error is ignored once categories are shown, for example when the cached list loaded
        // but the server request failed.
        if (!categoryList.isEmpty()) {
            return
        }
        loadErrorView?.showError(true, errorCode)
    }

    fun logPageSelected(position: Int, category: StickerCategory) {
        if (debug) {
            Log.d(TAG, "====一级=====logPageSelected=========" + category.type)
        }

        // position indexes fragments directly, so it must come from the same adapter order.
        val fragment = fragments[position]
        if (fragment is CategoryFragment) {
            fragment.onPageSelected()
        }
    }

    private fun initViews() {
        viewPager = findViewById(R.id.store_view_pager)
        titleText = findViewById(R.id.titlebar_text)

        bottomIndicator = findViewById(R.id.solid_bottom_indicator)
        loadErrorView = findViewById(R.id.error_view)

        findViewById<TextView>(R.id.store_load_failed_retry).setOnClickListener(RetryClickListener(this))
        findViewById<ImageView>(R.id.titlebar_left).setOnClickListener(BackClickListener(this))

        val searchIconView = findViewById<ImageView>(R.id.search_icon_view)
        // When search is disabled, the coins view is aligned to the parent's end instead.
        if (GlobalProps2.isSearchEnabled()) {
            searchIconView.visibility = View.VISIBLE
            setupSearchBox()
            searchIconView.setOnClickListener(SearchIconClickListener(this))
        } else {
            val coinsAmountView = findViewById<CoinsAmountView>(R.id.coins_amount_view)
            val params = coinsAmountView.layoutParams as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.ALIGN_PARENT_END)
            findViewById<CoinsAmountView>(R.id.coins_amount_view).layoutParams = params
        }
        initCoinsAmountView()
    }

    private fun setupSearchBox() {
        searchBoxView = findViewById(R.id.store_search_box_view)

        // The pivot is set to (screen width, 0), the box's top-right corner in a left-to-right
        // layout, so scale or rotation on the box is anchored there.
        searchBoxView?.pivotX = ScreenUtils.getScreenWidth(this).toFloat()
        searchBoxView?.pivotY = 0.toFloat()

        // Runs 0 to 1 over 240 ms; onBackPressed reverses it from 1 to 0.
        searchAnimator = ValueAnimator.ofFloat(0.toFloat(), 1.toFloat())
        searchAnimator?.duration = 240
        searchAnimator?.interpolator = AccelerateDecelerateInterpolator()
        searchAnimator?.addUpdateListener(SearchAnimatorUpdateListener(this))
        searchAnimator?.addListener(SearchAnimatorListener(this))
        searchBoxView?.mSearchBoxListener = SearchBoxCancelListener(this)
    }
}
