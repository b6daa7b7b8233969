/*
 * Runs a text editor that is started for a result and can be preloaded from an optional
 * CustomTextInfo extra. onCreate fills the BackgroundedEditText from that extra, then builds the
 * color and font lists so their selections match it, and opens the keyboard. The font panel and
 * the keyboard take turns in the lower part of the screen by swapping layout weights and
 * soft-input modes. Color, font and background choices come back through listener callbacks into
 * the edit text and the fontId field, and buildTextInfo reads them when state is saved or the
 * editor exits. On save, changed non-empty text is pushed to TextEditCache before an OK result is
 * set.
 */
package com.pribetix.camera.text

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bolts.Task
import com.pribetix.camera.text.model.CustomTextInfo
import com.pribetix.camera.text.widget.BackgroundedEditText
import com.fennomex.camera.common.util.ActivityReleaser
import com.fennomex.camera.lite.utils.ClickUtils

class TextEditorActivity : AppCompatActivity(), View.OnClickListener,
    FontListAdapter.FontTypeFaceSelectListener, AnalyticsTracker.FontColorSelectListener,
    CompoundButton.OnCheckedChangeListener {
    companion object {
        /**
         * Read once, when the companion is first initialized; isEnabled returns this cached value
         * and does not ask the service again.
         */
        private val enabled: Boolean = AppGlobals.services.flag()
        fun isEnabled(): Boolean {
            return enabled
        }

        /**
         * These accessors let code outside the class read and write the private savedHeight of a
         * given instance.
         */
        fun getSavedHeight(activity: TextEditorActivity) = activity.savedHeight
        fun setSavedHeight(activity: TextEditorActivity, height: Int) {
            activity.savedHeight = height
        }

        /**
         * The extras "from_source" and "text_info" are the keys that onCreate reads back. A null
         * textInfo leaves "text_info" out, so the editor opens empty and isNew stays true.
         */
        fun start(context: Activity, fromSource: String, requestCode: Int, textInfo: CustomTextInfo?) {
            val intent = Intent(context, TextEditorActivity::class.java)
            intent.putExtra("from_source", fromSource)
            textInfo?.let {
                intent.putExtra("text_info", it)
            }
            context.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Stays true until applyTextInfo receives a non-null info. saveAndExit returns it as "is_new".
     */
    private var isNew: Boolean = true
    private var fromSource: String? = null
    /**
     * This is the height given to the content area when the font panel opens. showKeyboard resets
     * it to 0, and it can be changed through setSavedHeight.
     */
    private var savedHeight: Int = 0

    private var fontAdapter: FontListAdapter? = null

    private var colorAdapter: AnalyticsTracker? = null

    private var textInfo: CustomTextInfo? = null

    /**
     * Index into the R.array.fontName array. It is updated by applyTextInfo and onFontSelected,
     * and read by buildTextInfo and the adapters.
     */
    private var fontId: Int = 0

    /**
     * A single watcher instance, so applyTextInfo can remove it and add it again without
     * registering it twice.
     */
    private val textWatcher = TextEditorWatcher(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_text_editor)
        val ti = intent.getParcelableExtra<CustomTextInfo>("text_info")
        fromSource = intent.getStringExtra("from_source")
        // This must run before setupColorList and setupFontList, because those read the edit
        // text's color and fontId to choose their initial selections.
        applyTextInfo(ti)

        setupKeyboardListener()

        bindClickListeners()

        setupColorList()

        setupFontList()

        showKeyboard()

        AppGlobals.services.analytics()?.report(
            "text_edit_page",
            fromSource ?: ""
        )
    }

    /**
     * Shows the saved editor state but puts textInfo and isNew back to their launch values. This
     * way saveAndExit still compares against the info the editor was opened with. fontId is not
     * restored, so it keeps the font from the saved state.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val restoredInfo = savedInstanceState?.getParcelable<CustomTextInfo>("text_info")
        val launchInfo = textInfo
        val launchIsNew = isNew
        applyTextInfo(restoredInfo)
        textInfo = launchInfo
        isNew = launchIsNew

        // The adapters were built in onCreate from the launch values, so their selection is moved
        // to the saved font and color and then redrawn.
        restoredInfo?.let {
            fontAdapter?.setSelectedPosition(it.fontId)
            fontAdapter?.notifyDataSetChanged()

            colorAdapter?.setSelectedColor(it.color)
            colorAdapter?.notifyDataSetChanged()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves what the views show now, including unsaved edits, under the same key that start
        // uses.
        outState?.putParcelable("text_info", buildTextInfo())
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        ActivityReleaser.release(this)
        super.onDestroy()
        // The cache is cleared only after super.onDestroy has run.
        TextEditorCache.clear()
    }

    /**
     * A null info changes no view or field and only registers the text watcher again. A non-null
     * info sets the text, color, background, font and the checkbox, and marks the edit as not new.
     */
    private fun applyTextInfo(textInfo: CustomTextInfo?) {
        textInfo?.apply {
            this@TextEditorActivity.textInfo = this
            this@TextEditorActivity.isNew = false
            findViewById<BackgroundedEditText>(R.id.edit_text).setText(text)
            findViewById<BackgroundedEditText>(R.id.edit_text).setColor(color)
            findViewById<BackgroundedEditText>(R.id.edit_text).setBackgroundVisible(hasBackground)
            this@TextEditorActivity.fontId = fontId
            findViewById<BackgroundedEditText>(R.id.edit_text).typeface =
                loadTypeface(fontId)
            findViewById<CheckBox>(R.id.color_type).isChecked = hasBackground
        }
        findViewById<BackgroundedEditText>(R.id.edit_text).removeTextChangedListener(textWatcher)
        findViewById<BackgroundedEditText>(R.id.edit_text).addTextChangedListener(textWatcher)
    }

    override fun onBackPressed() {
        // The result is set before super, which finishes the activity, so the caller sees a
        // cancel.
        setResult(RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.color_type -> {
                findViewById<BackgroundedEditText>(R.id.edit_text).setBackgroundVisible(isChecked)
            }
        }
    }

    /**
     * Only the edit text changes here; the color is read back from it through getCurrentColor when
     * saving.
     */
    override fun onColorSelected(color: Int) {
        findViewById<BackgroundedEditText>(R.id.edit_text).setColor(color)
    }

    /**
     * fontId is stored separately because buildTextInfo cannot read the index back from the
     * typeface.
     */
    override fun onFontSelected(typeface: Typeface?, fontId: Int) {
        this.fontId = fontId
        findViewById<BackgroundedEditText>(R.id.edit_text).typeface = typeface
    }

    override fun onClick(v: View?) {
        // When ClickUtils refuses the click, it is dropped for every view, including the keyboard
        // and panel toggles.
        if (!ClickUtils.isAllowed()) {
            return
        }
        when (v?.id) {
            R.id.img_close -> {
                setResult(RESULT_CANCELED)
                finish()

                // The report sends the font name, the color as unpadded lowercase hex (for example
                // 0xFFFF0000 gives "ffff0000") and "0" for empty text or "1" otherwise. The views
                // can still be read because finish does not destroy them at once.
                AppGlobals.services.analytics()?.report(
                    "text_edit_page",
                    fromSource ?: "",
                    "cancel",
                    fontAdapter?.getFontName(fontId) ?: "", Integer.toHexString(
                        findViewById<BackgroundedEditText>(R.id.edit_text).getCurrentColor()
                    ),
                    if (findViewById<BackgroundedEditText>(R.id.edit_text).getText()?.toString()
                            .isNullOrEmpty()
                    ) "0" else "1"
                )
            }
            R.id.img_save -> {
                // saveAndExit may set either an OK or a cancel result, yet this branch always
                // reports "ok".
                saveAndExit()

                AppGlobals.services.analytics()?.report(
                    "text_edit_page",
                    fromSource ?: "",
                    "ok",
                    fontAdapter?.getFontName(fontId) ?: "", Integer.toHexString(
                        findViewById<BackgroundedEditText>(R.id.edit_text).getCurrentColor()
                    ),
                    if (findViewById<BackgroundedEditText>(R.id.edit_text).getText()?.toString()
                            .isNullOrEmpty()
                    ) "0" else "1"
                )
            }
            R.id.edit_text -> {
                showKeyboard()
            }
            R.id.view_keyboard -> {
                // The selected state of view_keyboard picks which action runs; it is not set
                // anywhere in this class.
                if (findViewById<ImageView>(R.id.view_keyboard).isSelected) {
                    closeKeyboard()
                } else {
                    showKeyboard()
                }
            }
            R.id.view_text -> {
                if (findViewById<TextView>(R.id.view_text).isSelected) {
                    hideFontPanel()
                } else {
                    showFontPanel()
                }
            }
        }
    }

    /**
     * The content area loses its weight and is pinned to savedHeight, while the bottom layout
     * takes all the remaining space. ADJUST_NOTHING stops the window from resizing as the keyboard
     * hides.
     */
    private fun showFontPanel() {
        findViewById<TextView>(R.id.view_text).isSelected = true

        val topParams =
            findViewById<FrameLayout>(R.id.content_view).layoutParams as LinearLayout.LayoutParams
        topParams.apply {
            weight = 0f
            height = savedHeight
        }

        val bottomParams =
            findViewById<LinearLayout>(R.id.bottom_layout).layoutParams as LinearLayout.LayoutParams
        bottomParams.apply {
            weight = 1f
        }

        hideKeyboard()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        findViewById<RecyclerView>(R.id.recycler_font).visibility = View.VISIBLE
    }

    private fun showKeyboard() {
        // The edit text gets focus first, because the input method shows the keyboard for the
        // focused view.
        findViewById<BackgroundedEditText>(R.id.edit_text).requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(
            findViewById<BackgroundedEditText>(R.id.edit_text),
            InputMethodManager.SHOW_IMPLICIT
        )

        savedHeight = 0
        // After 500 ms, UiDelayCallback runs on the UI thread with this activity, following the
        // savedHeight reset above.
        Task.delay(500).continueWith(UiDelayCallback(this), Task.UI_THREAD_EXECUTOR)
    }

    /**
     * Reverses showFontPanel: the content area gets its weight back and the bottom layout shrinks
     * to its own size. ADJUST_RESIZE lets the window resize for the keyboard again.
     */
    private fun hideFontPanel() {
        findViewById<TextView>(R.id.view_text).isSelected = false

        val topParams =
            findViewById<FrameLayout>(R.id.content_view).layoutParams as LinearLayout.LayoutParams
        topParams.apply {
            weight = 1f
        }

        val bottomParams =
            findViewById<LinearLayout>(R.id.bottom_layout).layoutParams as LinearLayout.LayoutParams
        bottomParams.apply {
            weight = 0f
        }

        findViewById<RecyclerView>(R.id.recycler_font).visibility = View.GONE
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }


    private fun closeKeyboard() {
        hideKeyboard()
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(findViewById<BackgroundedEditText>(R.id.edit_text).windowToken, 0)
    }

    /**
     * The color list is horizontal and starts with the edit text's current color selected, which
     * may come from the launch info.
     */
    private fun setupColorList() {
        val colors: ArrayList<Int> =
            resources.getIntArray(R.array.font_txt_color).toCollection(ArrayList())

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.recycler_color).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.recycler_color).addItemDecoration(
            ColorItemDecoration(
                this
            )
        )
        colorAdapter =
            AnalyticsTracker()
        colorAdapter?.setColors(colors.toCollection(ArrayList()))
        colorAdapter?.setListener(this)
        colorAdapter?.setSelectedColor(findViewById<BackgroundedEditText>(R.id.edit_text).getCurrentColor())
        findViewById<RecyclerView>(R.id.recycler_color).adapter = colorAdapter
    }

    private fun setupFontList() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.recycler_font).layoutManager = layoutManager

        fontAdapter = FontListAdapter()
        // The adapter's positions follow the same fontName array that loadTypeface indexes, so
        // fontId means the same font in both.
        fontAdapter?.setFonts(resources.getStringArray(R.array.fontName).toCollection(ArrayList()))
        fontAdapter?.setListener(this)
        fontAdapter?.setSelectedPosition(fontId)
        findViewById<RecyclerView>(R.id.recycler_font).adapter = fontAdapter
    }

    private fun bindClickListeners() {
        findViewById<ImageView>(R.id.img_close).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_save).setOnClickListener(this)
        findViewById<BackgroundedEditText>(R.id.edit_text).setOnClickListener(this)
        findViewById<ImageView>(R.id.view_keyboard).setOnClickListener(this)
        findViewById<TextView>(R.id.view_text).setOnClickListener(this)
        findViewById<CheckBox>(R.id.color_type).setOnCheckedChangeListener(this)
    }

    private fun setupKeyboardListener() {
        findViewById<LinearLayout>(R.id.ll_container).viewTreeObserver.addOnGlobalLayoutListener(
            GlobalLayoutListener(this)
        )
    }

    /**
     * Any index outside the array falls back to the first font. With five names, both 7 and -1
     * give index 0.
     */
    private fun loadTypeface(index: Int): Typeface {
        val fontName = resources.getStringArray(R.array.fontName).let {
            val position = if (index >= it.size || index < 0) 0 else index
            it[position]
        }
        return FontListAdapter.getTypeface(this, fontName)
    }

    private fun saveAndExit() {
        // Empty text ends the editor with a cancel, even if the editor was opened with existing
        // text.
        if (TextUtils.isEmpty(findViewById<BackgroundedEditText>(R.id.edit_text).getText().toString())) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }

        // If the current state equals the launch info, the edit counts as unchanged and returns a
        // cancel. For new text there is no launch info, so this check is skipped.
        if (textInfo != null && textInfo == buildTextInfo()) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }

        // The view snapshot is pushed first and the text info second, so the info ends up on top
        // of the cache.
        TextEditCache.INSTANCE.push(
            findViewById<BackgroundedEditText>(R.id.edit_text).snapshot()
        )
        TextEditCache.INSTANCE.push(
            buildTextInfo()
        )

        val returnIntent = Intent()
        // is_new is false whenever the editor was launched with an info; restored state keeps
        // the launch values.
        returnIntent.putExtra("is_new", isNew)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    /**
     * Arguments are in the order text, color, background visibility and font index, the same
     * fields applyTextInfo reads back.
     */
    private fun buildTextInfo(): CustomTextInfo {
        return CustomTextInfo(
            findViewById<BackgroundedEditText>(R.id.edit_text).getText().toString(),
            findViewById<BackgroundedEditText>(R.id.edit_text).getCurrentColor(),
            findViewById<BackgroundedEditText>(R.id.edit_text).isBackgroundVisible(),
            fontId
        )
    }
}
