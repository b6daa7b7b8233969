/*
 * Screen for uploading up to ten pictures as material, with an optional topic and category.
 * onCreate wires the views and reads the intent extras that the companion's launch writes. A
 * confirm click passes a confirmEnabled gate and a login check, deferring through loginCallback
 * and onActivityResult when needed, then startUpload shows UploadProgressDialog and hands the
 * pictures to MaterialUploadManager with this activity as callback. Upload callbacks update the
 * shared counters and failure state, and dialog callbacks drive retry, cancel and the delayed
 * finish. Category and topic ids are resolved at upload time, preferring a picked TopicBean over
 * the values from the intent.
 */
package com.fennomex.camera.lite.materialugc.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fennomex.camera.account.AccountLoginDialogActivity
import com.fennomex.camera.base.BaseActivity
import com.fennomex.camera.lite.materialugc.R
import com.fennomex.camera.lite.materialugc.bean.TopicBean
import com.fennomex.camera.lite.materialugc.config.MugcConfigProvider
import com.fennomex.camera.lite.materialugc.dialog.UploadProgressDialog
import com.fennomex.camera.lite.materialugc.stats.MaterialUploadStats
import com.fennomex.camera.lite.materialugc.upload.MaterialUploadManager
import com.fennomex.camera.lite.materialugc.views.CategoryChooseView
import com.fennomex.camera.lite.materialugc.views.MaterialPicPreview
import com.fennomex.camera.lite.upload.UploadCore
import com.fennomex.camera.lite.utils.ToastUtils
import org.common.account.session.UserSession
import org.ellalor.account.core.api.AccountManager
import org.uma.homekey.HomeKeyWatcher
import org.uma.utils.DialogUtils

/**
 * Implements the preview, upload, dialog and home-key listener interfaces so that one object
 * receives every event of the upload flow.
 */
class MaterialUploadActivity : BaseActivity(), View.OnClickListener, MaterialPicPreview.OnPreviewListener,
    UploadCore.Callback, UploadProgressDialog.OnOperationListener, HomeKeyWatcher.OnHomeKeyEventListener {

    private lateinit var previewView: MaterialPicPreview
    private lateinit var topicNameView: TextView
    private lateinit var categoryChooseView: CategoryChooseView
    private lateinit var confirmView: TextView
    /**
     * Written only by updateConfirmButton so it matches the button's look; onClick refuses to
     * upload while it is false.
     */
    private var confirmEnabled = false

    /**
     * Work to run once the login screen returns; onActivityResult clears it after every login
     * result.
     */
    private var loginCallback: Runnable? = null
    private var uploadDialog: UploadProgressDialog? = null
    /**
     * Set in startUpload; doneCount rises once per onUploadProgress and both feed the "done/total"
     * label and the exit stats.
     */
    private var totalCount = 0
    private var doneCount = 0
    /**
     * Main-looper handler for the delayed finish; onDestroy removes its pending callbacks.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * -1 means none; the resolve functions fall back to these intent values when no topic has been
     * picked.
     */
    private var classifyOneId: Long? = null
    private var classifyTwoId: Long? = null
    private var topicId: Long? = null
    private var topicName: String? = null
    private var selectedTopic: TopicBean? = null
    private var fromSource: String? = null

    private var homeKeyWatcher: HomeKeyWatcher? = null
    /**
     * Codes seen by onPicUploaded; a repeated code marks the upload failed, e.g. codes 3, 5, 3 set
     * uploadFailed on the third call.
     */
    private val failedCodes = ArrayList<Int>()
    private var uploadFailed = false

    override fun getLayoutResId(): Int = R.layout.activity_material_upload

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        previewView = findViewById(R.id.material_pic_view)
        previewView.setChangedListener(this)

        categoryChooseView = findViewById(R.id.category_choose_view)

        findViewById<View>(R.id.topic_container).setOnClickListener(this)
        topicNameView = findViewById(R.id.topic_name)

        confirmView = findViewById(R.id.upload_confirm)
        confirmView.setOnClickListener(this)

        findViewById<ImageView>(R.id.title_bar_back).setOnClickListener { finish() }

        // Starts disabled, so uploading needs onSatisfactionChanged with a level above 0 first.
        updateConfirmButton(false)
        // Must run before the setFromSource calls below, because it fills fromSource.
        readIntentExtras()

        previewView.setFromSource(fromSource)
        categoryChooseView.setFromSource(fromSource)

        homeKeyWatcher = HomeKeyWatcher(this.applicationContext)
        homeKeyWatcher?.setListener(this)

        MaterialUploadStats.trackPageView("material_upload_page", fromSource)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any running upload and drops the pending delayed finish so it cannot run after
        // destruction.
        MaterialUploadManager.get().cancel()
        handler.removeCallbacksAndMessages(null)
        uploadDialog?.dismiss()
    }

    override fun onPickPictures() {
        // Hands the picker the current list and a limit of 10.
        MugcConfigProvider.instance.config()?.pickPictures(
            this, PIC_PICKER_REQUEST_CODE, "material_upload_page",
            previewView.finalPicList, 10
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == LOGIN_REQUEST_CODE) {
            // Runs the deferred upload only if the user is now logged in; otherwise a toast is
            // shown and nothing uploads.
            if (AccountManager.isLogin(UserSession.current())) {
                loginCallback?.run()
            } else {
                ToastUtils.show(applicationContext, R.string.square_login_dialog_title)
            }
            // Cleared on both outcomes so a later login result cannot rerun a stale action.
            loginCallback = null
        } else if (requestCode == PIC_PICKER_REQUEST_CODE) {
            // A picker closed without data leaves the preview unchanged.
            data ?: return

            var paths = data.getStringArrayListExtra("chooser_result_picture_list")
            // Keeps only the first ten, e.g. 13 returned paths become indices 0 to 9.
            if (paths != null && paths.size > 10) {
                // max pictures
                paths = ArrayList(paths.subList(0, 10))
            }
            previewView.setPics(paths)
        } else if (TOPIC_REQUEST_CODE == requestCode && Activity.RESULT_OK == resultCode) {
            // Only read on RESULT_OK; a topic with an empty name clears the choice, restoring the
            // hint and resetting the ids to -1.
            selectedTopic = data?.getParcelableExtra("extra_selected_topic")
            selectedTopic?.let {
                if (TextUtils.isEmpty(it.topicName)) {
                    topicNameView.text = resources.getString(R.string.mugc_upload_page_topic_hint_title)
                    selectedTopic = null

                    classifyOneId = -1
                    classifyTwoId = -1
                    topicId = -1
                    topicName = null
                } else {
                    topicNameView.text = it.topicName
                }
            }
        }
    }

    override fun onPicUploaded(code: Int, state: Int, message: String?) {
        // Callbacks arriving after the screen closes are ignored.
        if (isFinishing || isDestroyed) return

        // Checked before adding, so only a second report of the same code counts as failure.
        if (failedCodes.contains(code)) {
            uploadFailed = true
        }
        failedCodes.add(code)
    }

    override fun onUploadProgress(index: Int) {
        if (isFinishing || isDestroyed) return

        doneCount++
        if (totalCount > 0) {
            // After 3 of 5 pictures the dialog shows "3/5".
            uploadDialog?.updateProgress("" + doneCount + "/" + totalCount)
        }
    }

    override fun onRetryUpload() {
        // Puts the dialog back to progress and lets the manager retry.
        uploadDialog?.showProgress()
        MaterialUploadManager.get().retry()
    }

    override fun onUploadComplete(code: Int, message: String?) {
        if (isFinishing || isDestroyed) return

        // Either a manager-reported failure or a repeated code fails the whole upload; success
        // only switches the dialog and waits for onPreviewConfirm to close.
        if (MaterialUploadManager.get().hasFailure() || uploadFailed) {
            ToastUtils.show(applicationContext, R.string.square_moment_upload_failed)
            DialogUtils.dismiss(uploadDialog)
            MaterialUploadManager.get().cancel()
        } else {
            uploadDialog?.showSuccess()
        }
    }

    override fun onUploadCancel() {
        // Records the exit with how far the upload got before cancelling it.
        MaterialUploadStats.trackExit(fromSource, "cancel", doneCount, totalCount)
        DialogUtils.dismiss(uploadDialog)
        MaterialUploadManager.get().cancel()
    }

    override fun onHomeKeyPressed() {
        // Only records stats while the dialog is visible; the upload itself is not stopped.
        uploadDialog?.takeIf { it.isShowing }?.apply {
            MaterialUploadStats.trackExit(fromSource, "home", doneCount, totalCount)
        }
    }

    override fun onPreviewHomeKey() {
        uploadDialog?.takeIf { it.isShowing }?.apply {
            MaterialUploadStats.trackExit(fromSource, "home", doneCount, totalCount)
        }
    }

    override fun onPreviewBack() {
        MaterialUploadStats.trackExit(fromSource, "back", doneCount, totalCount)
    }

    override fun onPreviewConfirm() {
        if (isFinishing || isDestroyed) return

        // Shows the done state, then dismisses and finishes 800 ms later.
        uploadDialog?.showDone()
        handler.postDelayed({
            DialogUtils.dismiss(uploadDialog)
            finish()
        }, 800)
    }

    override fun onSatisfactionChanged(level: Int) {
        // Any level above 0 enables confirm.
        updateConfirmButton(level > 0)
    }

    override fun onClick(v: View?) {
        v ?: return
        if (v.id == R.id.upload_confirm) {
            // confirm upload
            val count = previewView.finalPicList.size
            // Tracked before the enable check, so refused attempts are counted too.
            MaterialUploadStats.trackAction(
                fromSource, "submit", count,
                resolveClassifyOneId(), resolveTopicId()
            )
            if (!confirmEnabled) {
                val text = resources.getString(R.string.mugc_upload_confirm_not_satisfy_content)
                ToastUtils.show(this, text)
                return
            }
            if (AccountManager.isLogin(UserSession.current())) {
                startUpload()
            } else {
                // The upload waits until onActivityResult sees a logged-in session.
                loginCallback = Runnable { startUpload() }
                AccountLoginDialogActivity.launch(this, LOGIN_REQUEST_CODE, "material_upload")
            }
        } else if (R.id.topic_container == v.id) {
            MaterialUploadStats.trackAction(fromSource, "topic")
            val intent = Intent(this, TopicPickActivity::class.java)
            startActivityForResult(intent, TOPIC_REQUEST_CODE)
        }
    }

    private fun readIntentExtras() {
        val intent = intent ?: return
        // -1 when the extra is missing; launch itself defaults this to 800000.
        classifyOneId = intent.getLongExtra(EXTRA_CLASSIFY_ONE_ID, -1)
        classifyOneId?.let {
            if (it >= 0) {
                categoryChooseView.select(it, false)

                // topic extras are only read when a first-level category was given
                classifyTwoId = intent.getLongExtra(EXTRA_CLASSIFY_TWO_ID, -1)
                topicId = intent.getLongExtra(EXTRA_TOPIC_ID, -1)
                topicName = intent.getStringExtra(EXTRA_TOPIC_NAME)

                val topicId = topicId
                val topicName = topicName
                // The name is shown only for a non-negative id and a non-blank name.
                if (topicId != null && topicId >= 0 && topicName != null && !topicName.isBlank()) {
                    topicNameView.text = topicName
                }
            }
        }

        fromSource = intent.getStringExtra(EXTRA_FROM)
    }

    private fun updateConfirmButton(enable: Boolean) {
        if (enable) {
            confirmView.background = resources.getDrawable(R.drawable.shape_bg_round_rect_yellow)
            confirmView.setTextColor(Color.BLACK)
        } else {
            confirmView.background = resources.getDrawable(R.drawable.shape_bg_round_rect_dark)
            confirmView.setTextColor(Color.WHITE)
        }
        confirmEnabled = enable
    }

    private fun startUpload() {
        // Failure tracking restarts with each attempt, including logins that resume later.
        uploadFailed = false
        failedCodes.clear()

        // Closes any earlier dialog before a new one replaces it.
        DialogUtils.dismiss(uploadDialog)
        showUploadDialog()

        val pics = previewView.finalPicList
        // The count comes from the preview's list at the moment of upload.
        totalCount = pics.size
        doneCount = 0
        if (totalCount > 0) {
            uploadDialog?.updateProgress("" + doneCount + "/" + totalCount)
        }

        val classifyOne = resolveClassifyOneId()
        val classifyTwo = resolveClassifyTwoId()
        val topicId = resolveTopicId()
        val topicName = resolveTopicName()

        // A false return is treated as failure to start: a toast is shown and the dialog closed.
        if (!MaterialUploadManager.get().upload(
                classifyOne, classifyTwo, topicId, topicName, pics, this
            )
        ) {
            ToastUtils.show(applicationContext, R.string.square_moment_upload_failed)
            DialogUtils.dismiss(uploadDialog)
        }
    }

    private fun showUploadDialog() {
        val dialog = UploadProgressDialog.create(this)
        uploadDialog = dialog
        DialogUtils.show(dialog)
        // The listener is set after showing; retry, cancel and confirm come back through it.
        dialog.setOperationListener(this)
        dialog.showProgress()

        MaterialUploadStats.trackPageView(
            "community_upload_dialog", "material_upload"
        )
    }

    /**
     * A picked topic's name wins; otherwise the name from the intent.
     */
    private fun resolveTopicName(): String? = selectedTopic?.topicName ?: topicName

    private fun resolveTopicId(): Long {
        val topic = selectedTopic
        // Once a topic is picked, its id is used even if null (then -1); the intent id is ignored.
        return (if (topic != null) topic.topicId else topicId) ?: -1L
    }

    private fun resolveClassifyOneId(): Long {
        // Uses the topic's first-level id unless it is missing or -1, in which case the category
        // view's choice wins, e.g. topic id -1 gives chooseType.
        return if ((selectedTopic?.classifyOneId ?: -1L) == -1L) {
            categoryChooseView.chooseType
        } else {
            selectedTopic?.classifyOneId ?: -1L
        }
    }

    private fun resolveClassifyTwoId(): Long {
        val topic = selectedTopic
        // Same preference as resolveTopicId: the picked topic, then the intent value, then -1.
        return (if (topic != null) topic.classifyTwoId else classifyTwoId) ?: -1L
    }

    companion object {

        /**
         * Distinct codes let onActivityResult tell login, picker and topic results apart.
         */
        private const val LOGIN_REQUEST_CODE = 8001
        private const val PIC_PICKER_REQUEST_CODE = 8002
        private const val TOPIC_REQUEST_CODE = 8003

        private const val EXTRA_CLASSIFY_ONE_ID = "classify_one"
        private const val EXTRA_CLASSIFY_TWO_ID = "classify_two"
        private const val EXTRA_TOPIC_ID = "topic_id"
        private const val EXTRA_TOPIC_NAME = "topic_name"
        private const val EXTRA_FROM = "from"

        @JvmStatic
        fun start(context: Context, from: String?) {
            // Uses launch defaults: first-level id 800000 and no topic.
            launch(context, from)
        }

        @JvmStatic
        fun startWithClassify(context: Context, from: String?, classifyId: Long) {
            // Passes only the first-level id; second-level and topic stay at -1.
            launch(context, from, classifyId)
        }

        fun launch(
            context: Context,
            from: String?, classifyOne: Long = 800000,
            classifyTwo: Long = -1,
            topicId: Long = -1, topicName: String? = null
        ) {
            val intent = Intent(context, MaterialUploadActivity::class.java)
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(EXTRA_CLASSIFY_ONE_ID, classifyOne)
            intent.putExtra(EXTRA_CLASSIFY_TWO_ID, classifyTwo)
            intent.putExtra(EXTRA_TOPIC_ID, topicId)
            intent.putExtra(EXTRA_TOPIC_NAME, topicName)
            intent.putExtra(EXTRA_FROM, from)
            context.startActivity(intent)
        }
    }
}
