/*
 * Shows device photos in an EditDisplayView and handles picks in one of two modes, chosen by
 * whether the intent carries an "imageList" extra. Without it, a pick is sent to PuzzleHandler as
 * message 120 for a preview decode, and a removal drops the path from bitmapCache, bitmaps and
 * selectedPaths while the template list and the empty placeholder (holding a
 * ClassicCollageFragment) trade places. With it, the template list is hidden and each pick fills a
 * slot shown in a CollageImageSelectorListView. Loading waits on PermissionHelper and is retried
 * from onActivityResult.
 */
package com.fennomex.camera.lite.puzzle

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.ArrayMap
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bolts.Task
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.fennomex.camera.base.BaseActivity
import com.fennomex.camera.lite.collage.ClassicCollageFragment
import com.fennomex.camera.lite.collage.CollageImageSelectorListView
import com.fennomex.camera.lite.collage.model.CollageImage
import com.fennomex.camera.lite.permission.PermissionHelper
import com.fennomex.camera.lite.puzzle.edit.EditDisplayView
import com.fennomex.camera.lite.utils.ToastUtils
import java.lang.ref.WeakReference

class PuzzleActivity : BaseActivity(), PhotoAdapter.EditDisplayListener {
    internal var fromSource: String? = null
    internal var displayView: EditDisplayView? = null
    internal var puzzleList: RecyclerView? = null
    internal var emptyContainer: View? = null
    internal var templateAdapter: TemplateAdapter? = null
    internal var photoAdapter: PhotoAdapter? = null
    private var handler: PuzzleHandler? = null
    internal val bitmaps = ArrayList<Bitmap>()
    internal val bitmapCache = ArrayMap<String, Bitmap>()
    internal var screenWidth = 0
    internal val selectedPaths = ArrayList<String>()  // 记录已选择的图片地址
    private val permissionChecker = PermissionHelper()
    // Set when ClassicCollageFragment opens this page as its slot photo selector: a picked photo
    // fills the selected slot.
    private var slots: ArrayList<CollageImage>? = null
    private var slotSelector: CollageImageSelectorListView? = null


    companion object {
        /**
         * Only from_source is passed, so a page opened this way has no slots and runs in template
         * mode.
         */
        fun start(context: Activity, fromSource: String) {
            val intent = Intent(context, PuzzleActivity::class.java)
            intent.putExtra("from_source", fromSource)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_puzzle

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After a return with request code 9000, images load only if PermissionHelper reports
        // nothing missing.
        if (requestCode == 9000 && !permissionChecker.isPermissionMissing(this)) {
            loadImages()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The handler and the extras are set before initViews and loadImages, since initViews
        // branches on slots and picks use the handler.
        handler = PuzzleHandler(this)
        screenWidth = resources.displayMetrics.widthPixels
        fromSource = intent.getStringExtra("from_source")
        slots = intent.getParcelableArrayListExtra("imageList")
        initViews()
        setupListeners()
        loadImages()
        reportFromSource()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 释放缓存资源
        bitmapCache.clear()
        bitmaps.clear()
    }

    private fun setupListeners() {
        templateAdapter!!.setOnItemClickListener(TemplateClickListener(this))
        displayView?.setReloadOnclickListener(ReloadClickListener(this))

    }

    private fun initViews() {
        displayView = findViewById(R.id.photo_display)
        puzzleList = findViewById(R.id.puzzle_list)
        emptyContainer = findViewById(R.id.fl_empty_container)
        val emptyDesc: TextView = findViewById(R.id.tv_empty_desc)
        emptyDesc.text = getString(R.string.select_tip)
        templateAdapter = TemplateAdapter()
        puzzleList!!.let { list ->
            list.adapter = templateAdapter
            list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            list.addItemDecoration(ItemSpacingDecoration(this@PuzzleActivity))
            list.setHasFixedSize(true)
        }
        // Without slots the empty placeholder is shown first; with slots the slot selector
        // replaces the template list.
        if (slots == null) {
            setEmptyVisible(true)
            supportFragmentManager.beginTransaction().add(R.id.fl_empty_container, ClassicCollageFragment()).commit()
        } else {
            puzzleList!!.visibility = View.GONE
            slotSelector = findViewById(R.id.collage_image_selector)
            slotSelector!!.visibility = View.VISIBLE
            slotSelector!!.setFromSource(fromSource)
            slotSelector!!.setImageList(slots)
        }
    }

    internal fun loadImages() {
        // A true result stops loading here; onActivityResult calls loadImages again once the
        // permission check passes.
        if (permissionChecker.requestIfNeeded(this, "collage_page", true)) {
            return
        }
        // LOADING is shown before the background task starts and stays until the continuation
        // updates the view.
        displayView?.setEditDisplayStatus(EditDisplayView.StatusCode.LOADING)
        Task.callInBackground(LoadImagesCallable(
                this@PuzzleActivity))
                .continueWith(ImagesContinuation(this@PuzzleActivity), Task.UI_THREAD_EXECUTOR)
    }

    private fun reportFromSource() {
        val analytics = AppServices.getAnalytics()
        if (analytics != null) {
            analytics.logEnter("collage_page", fromSource ?: "")
        }
    }

    override fun onLimitReached() {
        ToastUtils.show(this, R.string.already_reached_limit)
    }

    internal fun setEmptyVisible(visible: Boolean) {
        // The placeholder and the template list are always set to opposite visibility.
        if (visible) {
            this@PuzzleActivity.emptyContainer!!.visibility = View.VISIBLE
            puzzleList!!.visibility = View.GONE
        } else {
            emptyContainer!!.visibility = View.GONE
            puzzleList!!.visibility = View.VISIBLE
        }
    }

    override fun onPhotoAdded(photo: PhotoItem, position: Int) {
        slots?.let { list ->
            val slot = list.firstOrNull { it.isSelected } ?: list.firstOrNull { it.filePath.isNullOrEmpty() } ?: return
            slot.filePath = photo.path
            slot.removeSelection()
            // Example: slots [filled, empty, empty] with none selected: the second gets the photo,
            // then the third becomes selected.
            list.firstOrNull { it.filePath.isNullOrEmpty() }?.setSelected()
            slotSelector!!.setImageList(list)
            return
        }
        // Message 120 makes PuzzleHandler call loadPreview with the path on the handler's thread.
        val msg = Message.obtain()
        msg.what = 120
        msg.obj = photo.path
        handler!!.sendMessage(msg)
        setEmptyVisible(false)
        // The full image is preloaded as a screen-width square, separate from the 300x300 preview
        // decode.
        Glide.with(this).load(photo.path).preload(screenWidth, screenWidth)
    }


    override fun onPhotoRemoved(photo: PhotoItem, position: Int) {
        // In slot mode a deselection leaves the filled slots unchanged.
        if (slots != null) return
        val bitmap = bitmapCache.remove(photo.path)
        bitmap?.let { bitmaps.remove(it) }
        selectedPaths.remove(photo.path)
        // The placeholder comes back once no bitmaps remain.
        setEmptyVisible(bitmaps.size == 0)
        scrollListToEnd()
    }


    internal fun scrollListToEnd() {
        // Posting to the list runs the scroll after pending layout passes.
        puzzleList!!.post(ScrollRunnable(this@PuzzleActivity))
    }


    // 119: scroll the list to its end, 120: load a preview for the path in obj
    private class PuzzleHandler(activity: PuzzleActivity) : Handler() {
        /**
         * The weak reference keeps queued messages from holding the activity; once it is
         * collected, messages 119 and 120 do nothing.
         */
        private val activityRef: WeakReference<PuzzleActivity?> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                119 -> activityRef.get()?.scrollListToEnd()
                120 -> activityRef.get()?.loadPreview(msg.obj as String)
            }
        }
    }

    fun loadPreview(path: String) {
        // Decodes a 300x300 RGB_565 bitmap and hands it, with its path, to UiDelayCallback.
        Glide.with(this).load(path).asBitmap()
                .override(300, 300).format(DecodeFormat.PREFER_RGB_565).into(UiDelayCallback(this, path))
    }
}
