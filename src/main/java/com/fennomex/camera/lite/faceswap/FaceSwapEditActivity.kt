/*
 * Screen where the user picks a face-swap sticker and sees the photo it is applied to, acting as
 * the View half of an MVP pair defined by FaceSwapEditContract. onCreate builds
 * FaceSwapEditPresenter, which hands itself back through setPresenter, then wires the drag panel,
 * coin balance and click handlers, and reads the launch extras, asking the presenter for data. The
 * presenter answers through the show* callbacks: a category list becomes one tab, fragment and
 * TabResourceRecyclerAdapter per category, and later per-category results are routed by id through
 * StickerPageManager. Picking a sticker in a tab reaches applySticker through TabResourceRequest,
 * which asks the presenter to swap the face, and a bitmap given to processBitmap is handled by
 * FaceSwapEditReplaceFaceTask on the UI thread.
 */
package com.fennomex.camera.lite.faceswap

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import bolts.Task
import com.fennomex.camera.base.BaseActivity
import com.fennomex.camera.base.mvp.BasePresenter
import com.fennomex.camera.lite.ad.widget.SavingDialog
import com.fennomex.camera.lite.credit.CreditManager
import com.fennomex.camera.lite.credit.member.MemberManager
import com.fennomex.camera.lite.credit.ui.widget.CoinsAmountView
import com.fennomex.camera.lite.faceswap.dialog.FaceSwapRetryDialog
import com.fennomex.camera.lite.faceswap.utils.FaceSwapHelper
import com.fennomex.camera.lite.notchadaptation.NotchStatusBarHelper
import com.fennomex.camera.lite.notchadaptation.NotchSupport
import com.fennomex.camera.lite.store.StickerPageManager
import com.fennomex.camera.lite.store.adapter.StickerPagerAdapter
import com.fennomex.camera.lite.store.adapter.TabResourceRecyclerAdapter
import com.fennomex.camera.lite.store.data.category.StickerCategory
import com.fennomex.camera.lite.store.data.material.bean.MaterialItem
import com.fennomex.camera.lite.store.data.material.bean.StickerTopic
import com.fennomex.camera.lite.store.data.material.download.StickerDownloader
import com.fennomex.camera.lite.store.fragment.TabResourceFragment
import com.fennomex.camera.lite.store.listener.StickerRequestListener
import com.fennomex.camera.lite.store.view.DragFrameLayout
import com.fennomex.camera.lite.store.view.DragTabLayout
import com.fennomex.camera.lite.widget.ExceptionLayout
import java.util.ArrayList
import java.util.HashMap

class FaceSwapEditActivity : BaseActivity(), FaceSwapEditContract.View {
    private val isDebug = false
    private var presenter: FaceSwapEditContract.Presenter? = null
    private var loadingDialog: SavingDialog? = null
    /**
     * Stays null until populateCategoryTabs runs, so per-category updates that arrive before the
     * category list are silently dropped.
     */
    private var stickerAdapter: StickerPageManager? = null
    /**
     * Read from the "is_from_store" extra; when true, the store sticker is preselected and the
     * first tab is not highlighted.
     */
    private var fromStore = false
    private var selectedCategoryId: Int = 0
    /**
     * Last applied sticker, used to skip re-applying the same item and to mark it as selected in
     * newly built tab adapters.
     */
    private var selectedSticker: MaterialItem? = null
    private var creditChangeListener: CreditManager.CreditChangeListener? = null
    private var popupWindow: PopupWindow? = null
    /**
     * Null unless isDebug is set; every Log call here is guarded by isDebug, so a null tag never
     * reaches Log.
     */
    private val TAG = if (isDebug) "javaClass" else null
    private var stickerId = ""

    /**
     * Receives events from each category tab's adapter and forwards them to this activity, the
     * downloader or the presenter.
     */
    internal inner class TabResourceRequest : StickerRequestListener {
        override fun onStoreAssetClick(stickerId: String, categoryName: String) {
            // Keeps the id of the last clicked store asset on the activity, not on this listener.
            this@FaceSwapEditActivity.stickerId = stickerId
            if (isDebug) Log.d(TAG, "dev-qa-StatisticsKeys.STORE_ASSET_CLICK")

            AnalyticsTracker.getStatisticsLogger()?.logClick("store_asset_click", "faceswap_edit_page", "faceswap", categoryName, stickerId.toString())
        }

        override fun downloadSticker(classifyId: Int, classifyName: String, sticker: MaterialItem) {
            if (isDebug) Log.d(TAG, "downloadResource classifyId:" + classifyId + "   classifyName:" + classifyName + " id:" + sticker.id)
            // The callback gets this listener, the category and the sticker, so a finished
            // download can report back through the same request object.
            StickerDownloader.download(getContext(), sticker, "faceswap_edit_page", StickerDownloadCallback(this, classifyId, sticker, classifyName), true)
        }

        override fun onDownloadProgress(classifyId: Int, position: Int) {
            // Asks the presenter to reload topics for the category, passing the item position
            // along.
            this@FaceSwapEditActivity.presenter?.loadStickerTopics(classifyId, position)
        }

        override fun onStickerApplied(categoryId: Int, categoryName: String, sticker: MaterialItem) {
            this@FaceSwapEditActivity.applySticker(categoryId, categoryName, sticker)
        }
    }

    fun applySticker(categoryId: Int, categoryName: String, sticker: MaterialItem) {
        // Uses MaterialItem equality, so tapping the current sticker again does not trigger
        // another swap or analytics event.
        if (selectedSticker == sticker) return

        selectedSticker = sticker
        FaceSwapHelper.setFirstUse(applicationContext, false)
        AnalyticsTracker.getStatisticsLogger()?.logClick("apply_btn", "faceswap_edit_page", "faceswap", categoryName, sticker.id.toString())
        if (isDebug) Log.d(TAG, "dev-qa-StatisticsKeys.CLICK_APPLY_BTN")

        // Marks the selection in the category's adapter before the swap starts, so the highlight
        // does not wait for the result.
        this.stickerAdapter?.setSelectedSticker(categoryId, sticker.id)
        this.presenter?.swapFace(sticker)
    }

    override fun getContext(): Context {
        return this
    }

    override fun isFullScreen(): Boolean {
        // Notched screens never run full screen, which leaves room for the black status bar set in
        // onCreate.
        return if (NotchSupport.hasNotch(this)) false else super.isFullScreen()
    }

    override fun getLayoutId() = R.layout.activity_faceswap_edit

    override fun onBackPressed() {
        // Launches home with FLAG_ACTIVITY_CLEAR_TOP before the default back handling finishes
        // this screen; if no home provider is available, only the default handling runs.
        openHomePage()
        super.onBackPressed()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        if (NotchSupport.isNotchEnabled(this)) {
            NotchStatusBarHelper.setStatusBarColor(this, Color.BLACK)
        }

        // the presenter registers itself through setPresenter
        FaceSwapEditPresenter(this)
        // These steps must follow the presenter constructor, because readIntentExtras calls the
        // presenter, which only exists after setPresenter has run.
        setupDragLayout()
        setupCoinsView()
        readIntentExtras()
        setupClickListeners()

        findViewById<View>(R.id.root_layout).viewTreeObserver.addOnGlobalLayoutListener(RootLayoutListener(this))
    }

    override fun onDestroy() {
        // The drawable is detached from the view before its bitmap is recycled, so the view is
        // never left drawing a recycled bitmap.
        val drawable: BitmapDrawable? = findViewById<ImageView>(R.id.displayView).drawable as? BitmapDrawable
        findViewById<ImageView>(R.id.displayView).setImageDrawable(null)
        if (drawable != null && drawable.bitmap != null && !drawable.bitmap.isRecycled) {
            drawable.bitmap.recycle()
        }
        findViewById<CoinsAmountView>(R.id.coins_amount_view)?.release()
        dismissDialog()
        presenter?.destroy()
        presenter = null
        selectedSticker = null
        // Removes the credit listener added in setupCoinsView; it is null for users who are not
        // credit members.
        creditChangeListener?.let { CreditManager.removeCreditChangeListener(it) }
        if (popupWindow != null && popupWindow!!.isShowing) popupWindow!!.dismiss()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        CreditManager.refreshCredits()
        // Checked on every resume, so a user who became a member elsewhere loses the coin counter
        // and any open popup when returning.
        if (MemberManager.isMember()) {
            this.findViewById<CoinsAmountView>(R.id.coins_amount_view)?.visibility = View.GONE
            if (this.popupWindow != null && this.popupWindow!!.isShowing) {
                this.popupWindow!!.dismiss()
            }
        }
    }

    /**
     * A null category id targets the whole-page ExceptionLayout; otherwise only that category's
     * tab shows the error. The same routing applies to the empty and no-network states.
     */
    override fun showErrorState(categoryId: Int?) {
        if (categoryId == null) {
            this.findViewById<ExceptionLayout>(R.id.exception_layout).setLayoutState(ExceptionLayout.State.ERROR)
        } else {
            this.stickerAdapter?.showError(categoryId)
        }
    }

    private fun readIntentExtras() {
        this.fromStore = intent.getBooleanExtra("is_from_store", false)
        val facePoints = intent.getParcelableArrayListExtra<Point>("face_point")
        // Missing string extras become empty strings, so the presenter and analytics never get
        // null for these values.
        val fromSource = intent.getStringExtra("fromSource") ?: ""
        val fromType = intent.getStringExtra("fromType") ?: ""
        val cameraGuideType = intent.getStringExtra("cameraGuideType") ?: ""
        presenter?.initData(facePoints, fromStore, fromSource)
        // The page shows the loading state until populateCategoryTabs switches it to DATA, or a
        // show*State call with a null id replaces it.
        findViewById<ExceptionLayout>(R.id.exception_layout)?.setLayoutState(ExceptionLayout.State.LOADING)
        if (this.fromStore && presenter != null) {
            // Set before loadCategories so that, once tabs are built, each adapter is told which
            // sticker is selected. The cast yields null when no material was passed.
            selectedSticker = intent.getSerializableExtra("store_material") as MaterialItem?
            presenter!!.loadStoreSticker(selectedSticker)
        }
        presenter?.loadCategories()
        // The photo comes from a shared holder, not the intent; a missing or recycled bitmap
        // leaves the view empty.
        val displayBitmap = FaceSwapBitmapHolder.getBitmap()
        if (displayBitmap != null && !displayBitmap.isRecycled) {
            this.findViewById<ImageView>(R.id.displayView).setImageBitmap(displayBitmap)
        }
        reportPageExposure(fromSource, fromType, cameraGuideType)
    }

    override fun showLoading() {
        this.showLoadingDialog(getString(R.string.loading))
    }

    override fun setPresenter(presenter: BasePresenter?) {
        // Unchecked cast: any presenter that does not implement FaceSwapEditContract.Presenter
        // throws ClassCastException here.
        this.presenter = presenter as FaceSwapEditContract.Presenter
    }

    override fun showEmptyState(categoryId: Int?) {
        if (categoryId == null) {
            this.findViewById<ExceptionLayout>(R.id.exception_layout).setLayoutState(ExceptionLayout.State.EMPTY)
        } else {
            this.stickerAdapter?.showEmpty(categoryId)
        }
    }

    override fun showNetworkState(categoryId: Int?) {
        if (categoryId == null) {
            this.findViewById<ExceptionLayout>(R.id.exception_layout).setLayoutState(ExceptionLayout.State.NO_NET)
        } else {
            this.stickerAdapter?.showNoNetwork(categoryId)
        }
    }

    private fun dismissDialog() {
        // Any exception from dismiss is swallowed and printed only in debug builds.
        try {
            if (this.loadingDialog != null) {
                this.loadingDialog!!.dismiss()
            }
        } catch (e: Exception) {
            if (isDebug) e.printStackTrace()
        }
    }

    override fun closePage() {
        this.finish()
    }

    override fun showLoadingDialog(title: String) {
        // The transaction is begun before the old dialog is dismissed, and each call replaces
        // loadingDialog, so at most one dialog is referenced at a time.
        val transaction = supportFragmentManager.beginTransaction()
        if (loadingDialog != null) {
            dismissDialog()
        }
        loadingDialog = SavingDialog.newInstance(title, false)
        try {
            if (loadingDialog != null) {
                loadingDialog!!.show(transaction, "savingdialog")
            }
            if (loadingDialog != null) {
                loadingDialog!!.startLoading()
            }
        } catch (e: Exception) {
            if (isDebug) e.printStackTrace()
        }
    }

    override fun showStickerTopics(categoryId: Int, stickerTopicsList: List<StickerTopic>, fromCache: Boolean) {
        if (this.stickerAdapter != null) {
            this.stickerAdapter!!.setTopics(categoryId, stickerTopicsList, fromCache)
        }
    }

    override fun showStickerCategories(stickerCategoriesList: List<StickerCategory>, finished: Boolean) {
        populateCategoryTabs(stickerCategoriesList, finished)
    }

    override fun processBitmap(bitmap: Bitmap) {
        // The replace-face task runs on the UI thread through the Bolts UI executor.
        Task.call(FaceSwapEditReplaceFaceTask(this, bitmap), Task.UI_THREAD_EXECUTOR)
    }

    override fun showRetryDialog() {
        // Hides the loading dialog first, so the retry dialog is not shown underneath it.
        this.dismissDialog()
        FaceSwapRetryDialog(this, RetryDialogCallback(this)).showDialog()
    }

    private fun setupDragLayout() {
        // Dragging stays off until categories arrive; populateCategoryTabs turns it on.
        findViewById<DragFrameLayout>(R.id.drag_layout).setDragEnable(false)
        findViewById<DragFrameLayout>(R.id.drag_layout).setOnStateChangeListener(DragStateChangeListener(this))

        val placeholderView = findViewById<View>(R.id.placeholder_view)
        placeholderView.viewTreeObserver.addOnGlobalLayoutListener(PlaceholderLayoutListener(this))
    }

    private fun setupCoinsView() {
        // Only credit members get the coin counter and the credit listener, so
        // creditChangeListener stays null for everyone else.
        if (!CreditManager.isCreditMember()) {
            return
        }
        val coinsView = findViewById<CoinsAmountView>(R.id.coins_amount_view)
        coinsView.visibility = View.VISIBLE
        coinsView.setCoinsAmount(CreditManager.getCreditAmount())
        coinsView.setOnClickListener(CoinsClickListener(this))
        creditChangeListener = MyCreditChangeListener(this, coinsView)
        // Registered here and removed in onDestroy; the listener keeps the counter in step with
        // later credit changes.
        CreditManager.addCreditChangeListener(creditChangeListener!!)
    }

    private fun setupClickListeners() {
        findViewById<ImageView>(R.id.backBut).setOnClickListener(BackClickListener(this))
        findViewById<FrameLayout>(R.id.nextBut).setOnClickListener(NextClickListener(this))
        findViewById<View>(R.id.view_top_flag).setOnClickListener(TopFlagClickListener(this))
        findViewById<ExceptionLayout?>(R.id.exception_layout)?.setReloadOnclickListener(ReloadClickListener(this))
        findViewById<ImageView>(R.id.displayView).viewTreeObserver.addOnGlobalLayoutListener(DisplayLayoutListener(this))
    }

    private fun openHomePage() {
        // The provider may be missing, in which case no intent is built and nothing is started.
        val homeIntent = AnalyticsTracker.getHomePageProvider()?.getHomeIntent(this, "faceswap_edit_page")
        homeIntent?.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        if (homeIntent != null) {
            startActivity(homeIntent)
        }
    }

    private fun reportPageExposure(fromSource: String, fromType: String, cameraGuideType: String) {
        if (isDebug) Log.d(TAG, "dev-qa-logXalShow  StatisticsKeys.FACE_SWAP_EDIT_PAGE $fromSource cameraGuideType:$cameraGuideType")
        // Reports one page-show event per launch, carrying the source, type and camera-guide
        // values read from the intent.
        AnalyticsTracker.getStatisticsLogger()?.logShow("faceswap_edit_page", fromSource, null, null, 0, cameraGuideType, fromType)
    }

    private fun populateCategoryTabs(list: List<StickerCategory>, isWaitForNet: Boolean?) {
        if (isDebug) Log.d(TAG, "stickerCategoriesList:\$stickerCategoriesList isWaitForNet:\$isWaitForNet")
        // Reaching this point means data exists, so dragging is enabled and the exception layout
        // switches to showing content.
        this.findViewById<DragFrameLayout>(R.id.drag_layout).setDragEnable(true)
        this.findViewById<ExceptionLayout>(R.id.exception_layout).setLayoutState(ExceptionLayout.State.DATA)
        val fragments = ArrayList<TabResourceFragment>()
        // Keyed by category id, so a duplicate id in the list overwrites the earlier adapter in
        // the map, but both fragments and tabs are still added.
        val adaptersById = HashMap<Int, TabResourceRecyclerAdapter>()
        for (i in list.indices) {
            val classifyId = list[i].id
            val classifyName = list[i].name
            val tabResourceFragment = TabResourceFragment()
            val tabResourceRecyclerAdapter = TabResourceRecyclerAdapter(classifyId, classifyName, true)
            tabResourceRecyclerAdapter.setTabResourceRequest(TabResourceRequest())
            // Only the first category is highlighted, and only when the page was not opened from
            // the store.
            if (i == 0 && !fromStore) {
                tabResourceRecyclerAdapter.armHighlight()
            }
            selectedSticker?.let { tabResourceRecyclerAdapter.notifySelectedChanged(it.id) }
            tabResourceRecyclerAdapter.setFromSource("faceswap_edit_page")
            tabResourceFragment.setAdapter(tabResourceRecyclerAdapter)
            adaptersById[classifyId] = tabResourceRecyclerAdapter
            val bundle = Bundle()
            bundle.putInt("classify_id", classifyId)
            bundle.putString("classify_name", classifyName)
            // Each fragment gets its category id and name in its arguments, plus a fixed
            // classify_type value.
            bundle.putInt("classify_type", 6)
            tabResourceFragment.arguments = bundle
            fragments.add(tabResourceFragment)
            // One tab is added per category in list order, so tab positions match list indices for
            // the custom views below.
            this.findViewById<DragTabLayout>(R.id.tablayout).addTab(findViewById<DragTabLayout>(R.id.tablayout).newTab())
            if (isDebug) Log.d(TAG, "hashCode:" + tabResourceFragment.hashCode() + "  CLASSIFY_ID:" + classifyId + " CLASSIFY_NAME:" + classifyName)
        }
        // The pager is linked to the tabs before its adapter is set, and autoRefresh is passed as
        // false.
        this.findViewById<DragTabLayout>(R.id.tablayout).setupWithViewPager(findViewById<View>(R.id.viewpager) as ViewPager, false)
        val pagerAdapter = StickerPagerAdapter(fragments, getSupportFragmentManager())
        (this.findViewById<View>(R.id.viewpager) as ViewPager).adapter = pagerAdapter
        // Built only after every category adapter exists; from here on, topic and state updates
        // are routed by category id.
        this.stickerAdapter = StickerPageManager(adaptersById)
        for (position in list.indices) {
            val customView = LayoutInflater.from(getContext()).inflate(R.layout.view_tab_item_layout, this.findViewById<DragTabLayout>(R.id.tablayout), false).findViewById<View>(R.id.tv_tab_item_title) as TextView
            customView.text = list[position].name
            // Relies on a tab existing at every list position; a missing tab throws from the
            // not-null assertion.
            this.findViewById<DragTabLayout>(R.id.tablayout).getTabAt(position)!!.customView = customView
        }
    }

    companion object {
        /**
         * Packs the extras under the exact keys readIntentExtras reads; storeMaterial may be null
         * when the page is not opened from the store.
         */
        fun start(context: Context, fromStore: Boolean, facePoint: ArrayList<Point>, fromSource: String, fromType: String, cameraGuideType: String, storeMaterial: MaterialItem?) {
            val intent = Intent(context, FaceSwapEditActivity::class.java)
            intent.putParcelableArrayListExtra("face_point", facePoint)
            intent.putExtra("is_from_store", fromStore)
            intent.putExtra("fromSource", fromSource)
            intent.putExtra("fromType", fromType)
            intent.putExtra("cameraGuideType", cameraGuideType)
            intent.putExtra("store_material", storeMaterial)
            context.startActivity(intent)
        }
    }
}
