/*
 * Shows a photo with a filtered layer over it, which the user blends in with a 0–100 seek bar,
 * plus an optional watermark line. setSourceBitmap must run first: it stores the working bitmap
 * (optionally capped at 1024 px per side) and its key, which applyFilter needs. applyFilter then
 * starts a background task, a FaceDetector request or a fallback, and keeps the callback for them
 * to use. setFilterMaskBitmap lays a filter bitmap over the photo using the photo's matrix.
 * getFilteredBitmap flattens photo, layer and watermark into a new bitmap, and reset releases the
 * working bitmap and mask before the next source.
 */
package com.fennomex.camera.lite.artfilter;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bolts.CancellationTokenSource;
import bolts.Task;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.model.AspectRatio;
import com.fennomex.camera.lite.model.filter.helper.Filter;
import com.fennomex.camera.lite.model.guide.PhotoLoadTask;
import com.fennomex.camera.lite.globalprop.GlobalProperties;
import com.fennomex.camera.lite.network.NetworkUtils;
import com.fennomex.camera.lite.store.util.BitmapKeyUtils;
import com.fennomex.camera.lite.utils.AppFlags;
import com.fennomex.camera.lite.utils.AppPreferences;
import com.fennomex.camera.lite.utils.FilterHelper;
import com.fennomex.camera.lite.views.AlphaImageView;

import java.util.Arrays;
import java.util.List;

public class ArtFilterShowView extends FrameLayout implements
        SeekBar.OnSeekBarChangeListener, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Longest side allowed for the working bitmap when setSourceBitmap is asked for a scaled copy;
     * set to 1024 in the static block.
     */
    private static int maxBitmapSize;

    @BindView(R.id.image_view)
    AlphaImageView mAlphaImageView;
    @BindView(R.id.original_image_view)
    ImageView mOriginalImageView;
    @BindView(R.id.seekbar_alpha)
    SeekBar mAlphaBar;
    @BindView(R.id.text_seekbar)
    TextView mAlphaValueView;
    @BindView(R.id.watermark_text_view)
    TextView mWaterMarkShowView;
    @BindView(R.id.watermark_edit_text)
    EditText mWaterMarkEditView;

    private final boolean isInitialized;

    private final String watermarkText = "";

    /**
     * True once applyFilter has started the background task, so that applyFilter skips the
     * no-network toast and fallback.
     */
    boolean filterRunning = false;
    private float sliderPadding;
    /**
     * Set once the soft keyboard is seen while the watermark editor is focusable; the editor
     * closes only after this and a later layout with the keyboard gone.
     */
    private boolean keyboardShown = false;
    PhotoLoadTask guideOverlay = null;
    private TextWatcher watermarkWatcher = null;
    FilterHelper helper = null;
    private boolean isPendingSave = false;
    private String bitmapKey = null;

    /**
     * Written on the calling thread in applyFilter and marked volatile so work on other threads
     * sees the latest callback.
     */
    volatile FilterApplyCallback callback;
    boolean filterApplied = false;
    private boolean isWatermarkFocused = false;
    /**
     * Replaced on each applyFilterTask, so cancelPendingTask reaches only the latest task.
     */
    private CancellationTokenSource cancellationTokenSource;
    Context context;

    public ArtFilterShowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated into this view before ButterKnife.bind, because binding
        // looks up the inflated child views by id and initViews then uses them.
        FrameLayout.inflate(getContext(), R.layout.edit_art_filter_show_view, this);
        ButterKnife.bind(this);

        this.context = getContext();

        isInitialized = false;
        initViews();
    }

    /**
     * True only if the ABI list is non-empty and has no "x86" or "X86" entry. Lollipop and later
     * read SUPPORTED_ABIS; older versions read the CPU_ABI and CPU_ABI2 pair instead.
     */
    private boolean isNonX86Device() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<String> supportedAbis = Arrays.asList(Build.SUPPORTED_ABIS);
            if (supportedAbis.size() > 0 && !supportedAbis.contains("x86") && !supportedAbis.contains("X86")) {
                return true;
            } else {
                return false;
            }
        } else {
            List<String> supportedAbis = Arrays.asList(Build.CPU_ABI, Build.CPU_ABI2);
            if (supportedAbis.size() > 0 && !supportedAbis.contains("x86") && !supportedAbis.contains("X86")) {
                return true;
            } else {
                return false;
            }
        }
    }

    private void dismissGuide() {
        if (guideOverlay != null && guideOverlay.isShowing()) {
            guideOverlay.dismiss();
            guideOverlay = null;
        }
    }

    /**
     * Detaches this view as layout listener, resets keyboardShown so the next editing session
     * starts clean, puts the shown text back in place of the editor, and drops the character-limit
     * watcher.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void hideWatermarkEditor() {
        if (AppFlags.useNewLayoutApi) {
            mWaterMarkEditView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            mWaterMarkEditView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }

        keyboardShown = false;
        mWaterMarkEditView.setFocusable(false);
        mWaterMarkEditView.setFocusableInTouchMode(false);
        mWaterMarkEditView.setVisibility(View.INVISIBLE);
        mWaterMarkShowView.setVisibility(View.VISIBLE);
        mWaterMarkEditView.removeTextChangedListener(watermarkWatcher);
    }

    private void initViews() {
        helper = new FilterHelper(context);

        mAlphaBar.setOnSeekBarChangeListener(this);
        // SRC_IN with white tints the bar's progress drawable white while keeping its shape.
        mAlphaBar.getProgressDrawable().setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));

        sliderPadding = getResources().getDimension(R.dimen.art_filter_slider_padding);
        watermarkWatcher = new WatermarkCharLimitWatcher(this);
    }

    private void applyFilterFallback() {
        Task.callInBackground(new FallbackTask(this)).onSuccess(new FallbackContinuation(this));
    }

    public void hideAlphaControls() {
        mAlphaImageView.setVisibility(GONE);
        mAlphaBar.setVisibility(GONE);
    }

    /**
     * Shows the guide at most once: it returns false when preferences say it is no longer needed,
     * and records it as shown right after showing it.
     */
    public boolean showAdjustGuide() {
        if (!AppPreferences.getInstance().isAdjustGuideNeeded()) {
            return false;
        }

        PhotoLoadTask.Builder builder = new PhotoLoadTask.Builder(getContext());
        builder.anchor(mAlphaBar);
        builder.text(getContext().getString(R.string.art_filter_adjust_guide));
        builder.offset(48);
        builder.setDismissOnTouch(true);
        builder.setDismissOnTap(true);
        builder.setDismissOnBack(true);
        builder.setListener(new FontListAdapter(this));
        guideOverlay = builder.build();
        guideOverlay.show();
        AppPreferences.getInstance().markAdjustGuideShown();

        return true;
    }

    /**
     * Builds a new ARGB_8888 bitmap the size of the displayed photo. The photo is drawn at full
     * opacity, then the filter layer at the user's alpha if a filter was applied, then any
     * watermark text.
     */
    public Bitmap getFilteredBitmap() {

        Bitmap sourceBitmap = getDrawableBitmap(mOriginalImageView);

        Bitmap filterBitmap = null;

        if (filterApplied) {
            filterBitmap = mAlphaImageView.getBitmap();
        }

        int userAlpha = mAlphaImageView.getUserSetAlpha();
        Bitmap finalBitmap = Bitmap.createBitmap(
                sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(finalBitmap);
        Paint paint = new Paint();

        // The paint carries only the user alpha. The photo is drawn with a null paint so it stays
        // opaque, and only the filter layer blends over it.
        paint.setAlpha(userAlpha);
        canvas.drawBitmap(sourceBitmap, 0, 0, null);

        if (filterApplied && filterBitmap != null) {
            canvas.drawBitmap(filterBitmap, 0, 0, paint);
        }
        CharSequence watermark = mWaterMarkShowView.getText();
        if (watermark.length() > 0) {
            // The watermark as shown: bottom right, in the shown size scaled to the picture.
            Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(mWaterMarkShowView.getCurrentTextColor());
            // Text size is one twentieth of the width, but at least 12 px. For a 1024 px wide
            // bitmap this gives 51.2 px, and a margin of 25.6 px from the right and bottom edges.
            textPaint.setTextSize(Math.max(12f, finalBitmap.getWidth() / 20f));
            textPaint.setTextAlign(Paint.Align.RIGHT);
            float margin = textPaint.getTextSize() / 2;
            canvas.drawText(watermark.toString(), finalBitmap.getWidth() - margin, finalBitmap.getHeight() - margin, textPaint);
        }

        return finalBitmap;
    }

    /** The watermark text shown over the photo and drawn into the result; empty for none. */
    public void setWatermarkText(CharSequence text) {
        mWaterMarkShowView.setText(text);
    }

    public void setOnWatermarkClickListener(View.OnClickListener listener) {
        mWaterMarkShowView.setOnClickListener(listener);
    }

    public boolean getHasUseFilter() {
        return filterApplied;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the listener on the shared FaceDetector instance so it no longer calls back into
        // a detached view.
        FaceDetector.getInstance().setListener(null);
    }

    @Override
    public void onGlobalLayout() {
        if (mWaterMarkEditView.isFocusable()) {
            boolean hasKeyboard = isKeyboardVisible(mWaterMarkEditView.getRootView());
            if (hasKeyboard) {
                keyboardShown = true;
            }

            // Closes the editor only after a shown keyboard has gone. Without the keyboardShown
            // check, layouts that run before the keyboard first opens would close it at once.
            if (keyboardShown && !hasKeyboard) {
                /* Hide watermark editor */
                hideWatermarkEditor();
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Integer arithmetic before the float conversion. For example, progress 50 gives
        // 50*255=12750, and 12750/100=127, so 127.0.
        float alphaValue = progress * 255 / 100;
        mAlphaImageView.setAndShowAlpha(alphaValue);

        // The label is placed over the thumb. A 600 px bar with thumb offset 20 has a 560 px
        // track; at progress 50 of 100 the thumb is at 280, so the label x is bar x + 280 + 10.
        int seekbarWidth = seekBar.getWidth() - 2 * seekBar.getThumbOffset();
        int thumbLeft = seekbarWidth * progress / seekBar.getMax();

        mAlphaValueView.setText(progress + "");
        mAlphaValueView.setX(seekBar.getX() + thumbLeft + seekBar.getThumbOffset() / 2);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mAlphaValueView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mAlphaValueView.setVisibility(View.GONE);
    }

    public void setFilterMaskBitmap(Bitmap filterBitmap) {
        mAlphaImageView.setVisibility(View.VISIBLE);
        // Copies the photo's image matrix so the mask is scaled and placed exactly like the
        // displayed photo. The alpha is then reset and started at full strength (1f).
        mAlphaImageView.setMatrix(mOriginalImageView.getImageMatrix());
        mAlphaImageView.resetAlpha();
        mAlphaImageView.setInitialAlpha(1f);
        mAlphaImageView.setMask(filterBitmap);
    }

    /**
     * Returns false whenever AppFlags.checkMemory is off; otherwise true when total device RAM is
     * at least 0.8 GiB. For example, 1 GiB gives true and 512 MiB (0.5) gives false.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static boolean hasEnoughMemory() {
        if (!AppFlags.checkMemory) {
            return false;
        }
        ActivityManager activityManager = (ActivityManager) MainApplication.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        float totalGb = memoryInfo.totalMem / 1024.0f / 1024.0f / 1024.0f;

        return !(totalGb < 0.8f);
    }

    /**
     * Dismisses the guide, frees the mask, clears the photo and clears filterApplied, so the view
     * can take a new source.
     */
    public void reset() {
        dismissGuide();
        if (mAlphaImageView != null) {
            mAlphaImageView.recycleMask();
        }
        mOriginalImageView.setImageBitmap(null);
        // Recycles only a bitmap this view created. When isScaled is false, scaledBitmap is the
        // caller's own bitmap.
        if (isScaled && scaledBitmap != null) {
            scaledBitmap.recycle();
            scaledBitmap = null;
        }
        filterApplied = false;
    }


    public void showAlphaBar() {
        mAlphaBar.setVisibility(View.VISIBLE);
        mAlphaBar.setProgress(100);
    }

    private boolean isScaled = false;
    Bitmap scaledBitmap = null;

    /**
     * With createScaledCopy, the longer side is capped at maxBitmapSize and the other side is
     * derived from the aspect ratio. If that side still goes over the cap, it is capped instead
     * and the first side is recomputed.
     */
    public void setSourceBitmap(Bitmap bitmap, boolean createScaledCopy) {

        int outWidth, outHeight;

        if (createScaledCopy) {
            final int width = bitmap.getWidth();
            final int height = bitmap.getHeight();
            AspectRatio aspectRatio = AspectRatio.of(width, height);

            if (width > height) {
                outWidth = width > maxBitmapSize ? maxBitmapSize : width;
                outHeight = width > maxBitmapSize ? (int) AspectRatio.calculateHeight(outWidth, aspectRatio.toFloat()) : height;
                if (outHeight > maxBitmapSize) {
                    outHeight = maxBitmapSize;
                    outWidth = (int) AspectRatio.calculateWidth(outHeight, aspectRatio.toFloat());
                }
            } else {
                outHeight = height > maxBitmapSize ? maxBitmapSize : height;
                outWidth = height > maxBitmapSize ? (int) AspectRatio.calculateWidth(outHeight, aspectRatio.toFloat()) : width;
                if (outWidth > maxBitmapSize) {
                    outWidth = maxBitmapSize;
                    outHeight = (int) AspectRatio.calculateHeight(outWidth, aspectRatio.toFloat());
                }
            }

            // When no resize is needed, a mutable copy is made first, because createScaledBitmap
            // may return its source unchanged at the same size. This keeps scaledBitmap separate
            // from the caller's bitmap, so reset can recycle it.
            if (outWidth == width && outHeight == height) {
                final Bitmap.Config config = bitmap.getConfig();
                scaledBitmap = bitmap.copy(config, true);
                scaledBitmap = Bitmap.createScaledBitmap(scaledBitmap, outWidth, outHeight, true);
            } else {
                scaledBitmap = Bitmap.createScaledBitmap(bitmap, outWidth, outHeight, true);
            }
            isScaled = true;
        } else {
            scaledBitmap = bitmap;
            isScaled = false;
        }

        mOriginalImageView.setImageBitmap(scaledBitmap);
        // The key computed from the working bitmap goes with it to FaceDetector in
        // applyFilterAsync.
        bitmapKey = BitmapKeyUtils.computeKey(scaledBitmap);
        filterApplied = false;
    }

    private void applyFilterAsync(Filter filter) {
        FaceDetector detect = FaceDetector.getInstance();
        detect.setListener(new UiDelayCallback(this));
        detect.startDetection(scaledBitmap, FilterHelper.toKey(filter), bitmapKey);
    }

    /**
     * Hides the alpha bar and stores the callback, then chooses a path. If the working bitmap is
     * missing, recycled or zero-sized, it uses the fallback only. Otherwise the background task
     * runs on non-x86 devices with enough memory, and the FaceDetector request also runs when the
     * network is available and allowed. If neither applies, a no-network toast is shown and the
     * fallback runs.
     */
    public void applyFilter(Filter filter, FilterApplyCallback callback, boolean w) {
        mAlphaBar.setVisibility(View.INVISIBLE);

        boolean fd = GlobalProperties.isNetworkAllowed();
        this.callback = callback;
        filterRunning = false;

        if (scaledBitmap == null ||
                scaledBitmap.isRecycled() ||
                scaledBitmap.getWidth() == 0 || scaledBitmap.getHeight() == 0) {
            applyFilterFallback();
            return;
        }

        if (isNonX86Device() && hasEnoughMemory()) {
            filterRunning = true;
            applyFilterTask(filter);
        }

        if (NetworkUtils.isNetworkAvailable(getContext()) && fd) {
            applyFilterAsync(filter);
        } else if (!filterRunning) {
            Toast.makeText(getContext(), R.string.no_network, Toast.LENGTH_SHORT).show();
            applyFilterFallback();
        }
    }


    /**
     * The same token guards the background step and its UI-thread continuation, so
     * cancelPendingTask stops both.
     */
    private void applyFilterTask(Filter filter) {
        cancellationTokenSource = new CancellationTokenSource();

        Task.callInBackground(new GlobalLayoutListener(this, filter), cancellationTokenSource.getToken())
                .onSuccess(new TextEditorWatcher(this), Task.UI_THREAD_EXECUTOR, cancellationTokenSource.getToken()).getResult();
    }

    public void cancelPendingTask() {
        if (cancellationTokenSource != null) {
            cancellationTokenSource.cancel();
        }
    }

    /**
     * The keyboard counts as shown when the root view extends more than 100 dp below the visible
     * window frame. At density 3 that means more than 300 px.
     */
    private boolean isKeyboardVisible(View rootView) {

        final int SOFT_KEYBOARD_HEIGHT_DP_THRESHOLD = 100;

        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);

        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        /* heightDiff = rootView height - status bar height (r.top) - visible frame height (r.bottom - r.top) */
        int heightDiff = rootView.getBottom() - r.bottom;
      /* Threshold size: dp to pixels, multiply with display density */
        boolean isKeyboardShown = heightDiff > SOFT_KEYBOARD_HEIGHT_DP_THRESHOLD * dm.density;

        return isKeyboardShown;
    }

    static {
        maxBitmapSize = 1024;
    }

    /**
     * Returns null when the image view holds no drawable or a drawable that is not a
     * BitmapDrawable.
     */
    private Bitmap getDrawableBitmap(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    public boolean isAvailable() {
        return true;
    }

    public interface FilterApplyCallback {

        void onFilterApplied(Bitmap filteredBitmap, boolean canSave);

    }
}
