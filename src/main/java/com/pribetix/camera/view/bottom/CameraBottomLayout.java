/*
 * Runs the camera screen's bottom controls: the shutter, a mode strip, a poster strip, a filter
 * strip and a slide-up composition picker, all built in the constructor by initViews and
 * setupListeners. User choices leave through the Listener. setListener must supply it before any
 * filter, mode-scroll or picker change, since those calls use it unchecked. The flags filterShown,
 * collapsed, posterMode and compositionVisible record panel state, so a show or hide call returns
 * early when already in the target state and cancels the opposite animation. The last-applied
 * indices lastFilterIndex, selectedPosterIndex and lastModeIndex drop repeated selections before
 * they reach the Listener.
 */
package com.pribetix.camera.view.bottom;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.pribetix.camera.composition.view.CompositionSelectorContainer;
import com.pribetix.camera.view.GalleryItemTransformer;
import com.pribetix.camera.view.GalleryLayoutManager;
import com.pribetix.camera.view.bottom.adapter.FilterAdapter;
import com.pribetix.camera.view.bottom.adapter.ModeAdapter;
import com.pribetix.camera.view.bottom.adapter.PosterAdapter;
import com.fennomex.camera.lite.edit.poster.PosterPanel;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.camera.complete.page.CompletePageHandler;
import com.fennomex.camera.lite.model.filter.helper.Filter;
import com.fennomex.camera.lite.model.filter.helper.FilterCatalog;
import com.fennomex.camera.lite.model.item.FilterItem;
import com.fennomex.camera.lite.poster.model.EmptyPosterModel;
import com.fennomex.camera.lite.poster.model.PosterModel;
import com.fennomex.camera.lite.utils.AppPreferences;
import com.fennomex.camera.lite.utils.ClickUtils;
import com.fennomex.camera.lite.utils.DrawableUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import studio.camera.core.ScreenUtils;
import app.composition.CompositionManager;
import app.camera.composition.core.listener.CompositionSelectorListener;
import studio.camera.core.composition.model.AdjustableComposition;
import app.composition.model.Composition;

public class CameraBottomLayout extends FrameLayout implements
        ViewStub.OnInflateListener, CompositionSelectorListener, CompletePageHandler {

    /**
     * Per instance: applyTheme compares against the last theme applied by this instance.
     */
    private int currentTheme;

    Listener listener;
    private View modeLayout;
    View bottomLayout;
    private View filterLayout;
    private View takePictureButton;
    private ImageView filterButton;
    private ImageView compositionButton;
    RecyclerView modeRecycler;
    RecyclerView filterRecycler;
    RecyclerView posterRecycler;
    private View takePictureLayout;
    private View recentLayout;
    private ImageView pipButton;
    private View compositionLayout;
    CompositionSelectorContainer compositionContainer;
    private List<ModeAdapter.ModeData> modeList;
    FilterAdapter filterAdapter;
    private List<PosterModel> posterList;
    private List<FilterItem> filterList;
    private PosterAdapter posterAdapter;
    private ValueAnimator expandAnimator;
    private ValueAnimator collapseAnimator;
    /**
     * Bar heights in pixels, set from 72 dp and 120 dp in setupListeners; the height animators and
     * calcPosterOffset interpolate params.height between them.
     */
    private int collapsedHeight;
    private int expandedHeight;

    private ImageView takePictureImage;
    private ImageView recentButton;
    /**
     * Half the screen width in pixels: the off-screen parking distance for the poster and filter
     * strips, and the scale against which their 200 ms slide durations are measured.
     */
    private int halfScreenWidth;
    ModeAdapter modeAdapter;
    /**
     * Mode position, loaded from preferences on attach and moved by the mode-scroll methods within
     * 0..modeList.size()-1.
     */
    int modeIndex;
    /**
     * Starts at -1 so the first selectMode call always reaches the listener.
     */
    int lastModeIndex = -1;
    private Context context;
    /**
     * True while the bar sits at collapsedHeight; it starts false, so the first showFilterPanel
     * collapses the bar first.
     */
    private boolean collapsed;
    /**
     * Starts at 1, so the second filter is highlighted at first; the listener hears of a filter
     * only once selectFilter runs.
     */
    int filterIndex = 1;
    /**
     * Shown on the shutter while setVisibilityWithoutTakePicBtn hides the other controls.
     */
    private Drawable cancelDrawable = DrawableUtils.getDrawable(MainApplication.getAppContext(), R.drawable.capture_delay_cancel, com.nortetro.R.drawable.abc_list_divider_mtrl_alpha);

    private boolean posterMode;
    boolean isPoster;
    View posterPipView;

    /**
     * -1 means no poster; selectPoster also falls back to it when posterMode is false.
     */
    private int selectedPosterIndex = -1;
    /**
     * Starts at -1 so the first selectFilter always notifies.
     */
    private int lastFilterIndex = -1;
    boolean filterShown;
    int posterScrollIndex;
    boolean pending = false;
    private boolean compositionVisible;
    private AnimatorSet hideAnimator;
    private AnimatorSet showAnimator;

    /**
     * Compared by reference in onEffectChanged to drop a repeated effect.
     */
    private Composition currentEffect;
    View unusedView;

    public CameraBottomLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public CameraBottomLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // modeIndex is overwritten with the stored value on every attach.
        modeIndex = AppPreferences.getInstance().getCameraModeIndex();
        // This does nothing if the saved mode is already the last selected mode.
        selectMode(modeIndex);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    /**
     * The heights are set before the recyclers are built, and the three setup calls run in mode,
     * poster, filter order. setupPosterRecycler then brings on screen the poster strip that
     * initViews parked off-screen.
     */
    private void setupListeners() {
        collapsedHeight = dpToPx(72);
        expandedHeight = dpToPx(120);

        takePictureLayout.setOnClickListener(new TakePictureClickListener(this));
        filterButton.setOnClickListener(new FilterClickListener(this));
        compositionButton.setOnClickListener(new CompositionClickListener(this));
        recentLayout.setOnClickListener(new RecentLayoutClickListener(this));
        recentButton.setOnClickListener(new RecentButtonClickListener(this));
        pipButton.setOnClickListener(new PipToggleClickListener(this));

        setupModeRecycler();
        setupPosterRecycler();
        setupFilterRecycler();
    }

    /**
     * The filter list is filled before the adapter receives it; updateSelection with index 1 twice
     * only highlights the starting item and does not call the listener.
     */
    private void setupFilterRecycler() {
        filterList = new ArrayList<>();
        loadFilters();

        filterAdapter = new FilterAdapter(context);
        filterAdapter.setItems(filterList);
        filterAdapter.setOnItemClickListener(new ColorItemDecoration(this));

        filterRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        filterRecycler.setAdapter(filterAdapter);
        filterAdapter.updateSelection(filterIndex, filterIndex);
    }

    /**
     * A ViewStub inflates only once and is then removed from the hierarchy, so the stub is looked
     * up only while compositionContainer is still null, and onInflate then shows the picker. Later
     * calls just slide the inflated picker back in.
     */
    final void showComposition() {
        if (compositionContainer == null) {
            ViewStub stub = ((ViewStub) findViewById(R.id.composition_layout));
            stub.setOnInflateListener(this);
            stub.inflate();
        } else {
            setCompositionVisible(true);
        }
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        // Stores the container before setCompositionVisible, which needs it.
        if (stub.getId() == R.id.composition_layout) {
            compositionContainer = (CompositionSelectorContainer) inflated.findViewById(R.id.camera_composition_selector_container);
            setCompositionVisible(true);
        }
    }

    /**
     * Poster mode resets to the default composition through onEffectChanged and hides the
     * composition button with INVISIBLE, which keeps its space in the layout. Non-poster mode
     * shows the button again.
     */
    public void setIsPoster(boolean isPoster) {
        this.isPoster = isPoster;
        if (isPoster) {
            onEffectChanged(CompositionManager.getInstance().getDefault().getComposition());
            compositionLayout.setVisibility(INVISIBLE);
        } else {
            compositionLayout.setVisibility(VISIBLE);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * When isShow is true the mode list holds only the camera entry; otherwise it holds camera and
     * face swap. The same list is cleared and refilled, then passed to the adapter again if
     * setupModeRecycler has already run.
     */
    public void setNoFaceSwapMode(boolean isShow) {
        if (modeList == null) {
            modeList = new ArrayList<>();
        } else {
            modeList.clear();
        }

        if (isShow) {
            modeList.add(new ModeAdapter.ModeData(getContext().getString(R.string.camera), false));
        } else {
            modeList.add(new ModeAdapter.ModeData(getContext().getString(R.string.camera), false));
            modeList.add(new ModeAdapter.ModeData(getContext().getString(R.string.face_swap_title), false));
        }

        if (modeAdapter != null) {
            modeAdapter.setItems(modeList);
        }
    }

    /**
     * Entries start unselected, and selectMode sets the flags. Snap selection goes to AppServices
     * and taps go to ModeSelectListener, both holding this layout.
     */
    private void setupModeRecycler() {
        modeList = new ArrayList<>();
        modeList.add(new ModeAdapter.ModeData(getContext().getString(R.string.camera), false));
        modeList.add(new ModeAdapter.ModeData(getContext().getString(R.string.face_swap_title), false));

        modeAdapter = new ModeAdapter(context);
        GalleryLayoutManager modeLayoutManager = new GalleryLayoutManager(0);
        modeLayoutManager.attach(modeRecycler);
        modeLayoutManager.setOnItemSelectedListener(new AppServices(this));

        modeRecycler.setAdapter(modeAdapter);
        modeAdapter.setItems(modeList);
        modeAdapter.setOnItemClickListener(new ModeSelectListener(this));
    }

    /**
     * Returns at once when the state is unchanged. Because compositionVisible starts false, hiding
     * before the picker was ever inflated never touches the null compositionContainer. The
     * listener is told before the animation starts. The picker's own listener is attached only
     * while it shows, so effect changes reach onEffectChanged only then, and the slide covers the
     * full screen height in 300 ms.
     */
    private void setCompositionVisible(boolean visible) {
        if (this.compositionVisible == visible) {
            return;
        }

        compositionVisible = visible;
        listener.onCompositionToggled(visible);
        if (visible) {
            compositionContainer.setListener(this);
        } else {
            compositionContainer.setListener(null);
        }
        ObjectAnimator animator;
        if (visible) {
            animator = ObjectAnimator.ofFloat(compositionContainer, "translationY",
                    ScreenUtils.getScreenHeight(getContext()), 0);
        } else {
            animator = ObjectAnimator.ofFloat(compositionContainer, "translationY",
                    0, ScreenUtils.getScreenHeight(getContext()));
        }

        animator.setDuration(300);
        animator.addListener(new FontListAdapter(this, visible));
        animator.start();
    }

    private void setupPosterRecycler() {
        posterList = new ArrayList<>();
        posterAdapter = new PosterAdapter(context);
        posterAdapter.setItems(posterList);
        posterAdapter.setOnItemClickListener(new PosterSelectListener(this));

        GalleryLayoutManager posterLayoutManager = new GalleryLayoutManager(0);
        // The list is still empty here, so the starting position and posterScrollIndex are both -1
        // until the posters are added below.
        posterLayoutManager.attach(posterRecycler, posterList.size() - 1);
        posterLayoutManager.setItemTransformer(new GalleryItemTransformer());
        posterLayoutManager.setOnItemSelectedListener(new PosterSnapListener(this));

        posterRecycler.setAdapter(posterAdapter);
        // This stays -1 after the two posters are added below, so the first scrollPosterNext moves
        // to position 0.
        posterScrollIndex = posterList.size() - 1;
        // The local templates (assets): none first, then the plain one; the strip shows while the
        // filter list is closed.
        posterList.add(EmptyPosterModel.getInstance());
        posterList.add(PosterPanel.plainPoster(context));
        posterAdapter.notifyDataSetChanged();
        // Reverses the off-screen start set in initViews, so the poster strip is on screen at
        // startup while the filter strip stays parked.
        posterMode = true;
        posterRecycler.setTranslationX(0);
        posterRecycler.setAlpha(1f);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: at density 2.75, 72 dp gives
     * 198 + 0.5 = 198.5, so 198.
     */
    public int dpToPx(float dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5F);
    }

    /**
     * Flattens the catalog's groups in the order getFilterNames returns, so filter positions
     * follow group order; each item carries its filter's localDrawableId.
     */
    private void loadFilters() {
        Map<String, List<Filter>> filterGroups = FilterCatalog.getFilterGroups();
        for (String name : FilterCatalog.getFilterNames(context, false)) {
            List<Filter> group = filterGroups.get(name);
            for (Filter filter : group) {
                filterList.add(new FilterItem(filter.localDrawableId, filter, true));
            }
        }
    }

    /**
     * Only VISIBLE and INVISIBLE are acted on; any other value changes nothing. isFilterShown
     * decides which strip is toggled, and both branches also switch the shutter button and its
     * image, showing cancelDrawable while hidden.
     */
    public void setVisibilityWithoutTakePicBtn(int vs) {
        if (vs == View.VISIBLE) {
            if (isFilterShown()) {
                filterRecycler.setVisibility(VISIBLE);
            } else {
                posterRecycler.setVisibility(VISIBLE);
                modeLayout.setVisibility(VISIBLE);
            }
            recentLayout.setVisibility(VISIBLE);
            filterLayout.setVisibility(VISIBLE);
            takePictureImage.setImageResource(R.drawable.camera_bottom_takepicture_img_bg);
            takePictureButton.setVisibility(View.VISIBLE);
        } else if (vs == View.INVISIBLE) {
            if (isFilterShown()) {
                filterRecycler.setVisibility(INVISIBLE);
            } else {
                modeLayout.setVisibility(INVISIBLE);
            }
            recentLayout.setVisibility(INVISIBLE);
            filterLayout.setVisibility(INVISIBLE);
            takePictureImage.setImageDrawable(cancelDrawable);
            takePictureButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Inflates the layout into this FrameLayout. The poster strip is then parked half a screen to
     * the left and the filter strip half a screen to the right, both transparent, so the slide
     * animations start from known positions. The PiP button and composition button begin GONE.
     */
    private void initViews() {
        inflate(context, R.layout.camera_bottom_layout, this);

        modeLayout = findViewById(R.id.camera_bottom_mode_layout);
        posterRecycler = (RecyclerView) findViewById(R.id.camera_poster_layout);
        modeRecycler = (RecyclerView) findViewById(R.id.camera_bottom_mode);
        filterRecycler = (RecyclerView) findViewById(R.id.camera_bottom_filter_layout);
        bottomLayout = findViewById(R.id.camera_bottom_layout);
        filterButton = (ImageView) findViewById(R.id.camera_filter_button);
        compositionLayout = findViewById(R.id.camera_composition_container);
        compositionButton = (ImageView) findViewById(R.id.camera_composition_button);
        takePictureButton = findViewById(R.id.camera_take_picture_button);
        recentButton = (ImageView) findViewById(R.id.camera_recent_button);
        pipButton = (ImageView) findViewById(R.id.poster_pip_button);

        takePictureImage = (ImageView) findViewById(R.id.camera_bottom_takepicture_img_bg);
        filterLayout = findViewById(R.id.camera_filter_layout);
        takePictureLayout = findViewById(R.id.takepicture_layout);
        recentLayout = findViewById(R.id.camera_recent_layout);

        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        halfScreenWidth = screenWidth / 2;
        posterRecycler.setTranslationX(-halfScreenWidth);
        posterRecycler.setAlpha(0f);
        filterRecycler.setTranslationX(halfScreenWidth);
        filterRecycler.setAlpha(0f);
        pipButton.setVisibility(View.GONE);
        compositionLayout.setVisibility(View.GONE);

        setupListeners();
    }

    /**
     * Drops a repeat of the last position and otherwise passes that item's filter to the listener;
     * position must lie within filterList.
     */
    public void selectFilter(int position) {
        if (lastFilterIndex == position) {
            return;
        }
        lastFilterIndex = position;
        listener.onFilterSelected(filterList.get(lastFilterIndex).filter);
    }

    /**
     * Wraps around: with 10 filters and filterIndex 9, it becomes 10, resets to 0 and moves the
     * highlight from 9 to 0. The strip scrolls only while shown, but the highlight and selection
     * move either way.
     */
    public void selectFilterNext() {
        filterIndex++;
        if (filterIndex >= filterList.size()) {
            filterIndex = 0;
            filterAdapter.updateSelection(filterList.size() - 1, filterIndex);
        } else {
            filterAdapter.updateSelection(filterIndex - 1, filterIndex);
        }

        selectFilter(filterIndex);
        if (filterShown) {
            filterRecycler.smoothScrollBy(calcFilterOffset(filterIndex), 0);
        }
    }

    /**
     * Mirrors selectFilterNext: from 0 it wraps to size-1 and moves the highlight from the first
     * item to the last.
     */
    public void selectFilterPrevious() {
        filterIndex--;
        if (filterIndex < 0) {
            filterIndex = filterList.size() - 1;
            filterAdapter.updateSelection(0, filterIndex);
        } else {
            filterAdapter.updateSelection(filterIndex + 1, filterIndex);
        }

        selectFilter(filterIndex);
        if (filterShown) {
            filterRecycler.smoothScrollBy(calcFilterOffset(filterIndex), 0);
        }
    }

    /**
     * Drops a repeated position. A position of -1, or any position while posterMode is false, is
     * stored as -1 and reported as the empty poster.
     */
    public void selectPoster(int position) {
        if (selectedPosterIndex == position) {
            return;
        }

        selectedPosterIndex = position;
        if (selectedPosterIndex == -1 || !posterMode) {
            selectedPosterIndex = -1;
            listener.onPosterSelected(EmptyPosterModel.getInstance());
        } else {
            listener.onPosterSelected(posterList.get(selectedPosterIndex));
        }
    }

    /**
     * Acts only on a click that ClickUtils allows, and only when getCaptureMode returns 3. At
     * index 0 it stays at 0, and selectMode(0) then does nothing if mode 0 is already selected.
     */
    public void scrollModePrevious() {
        if (!ClickUtils.canClick()) {
            return;
        }

        int captureMode = listener.getCaptureMode();
        if (captureMode == 4) {
            return;
        } else if (captureMode != 3) {
            return;
        }

        modeIndex--;
        if (modeIndex < 0) {
            modeIndex = 0;
        }
        modeRecycler.smoothScrollToPosition(modeIndex);
        selectMode(modeIndex);
    }

    public boolean isPosterMode() {
        return posterMode;
    }

    /**
     * Stops at the last poster; from the starting -1, the first call moves to position 0.
     */
    public void scrollPosterNext() {
        if (posterScrollIndex < posterList.size() - 1) {
            posterScrollIndex++;
            posterRecycler.smoothScrollToPosition(posterScrollIndex);
        }
    }

    /**
     * Uses the same gates as scrollModePrevious, and returns at the last mode before scrolling.
     */
    public void scrollModeNext() {
        if (!ClickUtils.canClick()) {
            return;
        }

        int captureMode = listener.getCaptureMode();
        if (captureMode == 4) {
            return;
        } else if (captureMode != 3) {
            return;
        }

        if (modeIndex == modeList.size() - 1) {
            return;
        }

        modeIndex++;
        modeRecycler.smoothScrollToPosition(modeIndex);
        selectMode(modeIndex);
    }

    /**
     * Returns once position 0 is reached.
     */
    public void scrollPosterPrevious() {
        if (posterScrollIndex == 0) {
            return;
        }

        posterScrollIndex--;
        posterRecycler.smoothScrollToPosition(posterScrollIndex);
    }

    public void onPipRequested() {
        listener.onPipToggled();
    }

    /**
     * Consumes the back press only to close an open composition picker; otherwise it returns false
     * so the caller handles it.
     */
    @Override
    public boolean onBackPressed() {
        if (compositionVisible) {
            setCompositionVisible(false);
            return true;
        }
        return false;
    }

    /**
     * The same object as before is ignored. The listener is null-checked because setIsPoster can
     * call this before setListener. Any effect that is not an AdjustableComposition closes the
     * picker.
     */
    @Override
    public void onEffectChanged(Composition effect) {
        if (effect == this.currentEffect) {
            return;
        }

        this.currentEffect = effect;
        if (listener != null) {
            listener.onEffectSelected(effect);
        }
        if (!(effect instanceof AdjustableComposition)) {
            setCompositionVisible(false);
        }
    }

    /**
     * The parameter shadows the modeIndex field, which this method leaves alone. Without a
     * listener nothing is recorded, so a later call with the same index still notifies. The
     * runnable is posted to run after the current message, and the loop leaves only the chosen
     * entry selected.
     */
    public void selectMode(final int modeIndex) {
        if (modeIndex == lastModeIndex) {
            return;
        }
        if (listener != null) {
            listener.onModeChanged(modeIndex);
            lastModeIndex = modeIndex;

            modeRecycler.post(new GlobalLayoutListener(this));
            for (int i = 0; i < modeList.size(); i++) {
                if (i == modeIndex) {
                    modeList.get(i).selected = true;
                } else {
                    modeList.get(i).selected = false;
                }
            }
        }
    }

    public void requestComposition() {
        listener.onCompositionRequested();
    }

    /**
     * Skips the work when the theme matches the last one applied; since currentTheme starts at 0,
     * a first call with 0 changes nothing. Any nonzero theme switches the filter text to dark.
     */
    public void applyTheme(int theme) {
        if (theme != currentTheme) {
            ScreenUtils.applyIconTheme(filterButton, theme);
            ScreenUtils.applyIconTheme(compositionButton, theme);
            ScreenUtils.applyIconTheme(recentButton, theme);
            ScreenUtils.applyIconTheme(pipButton, theme);
            filterAdapter.setDarkText(theme != 0);
            currentTheme = theme;
        }
    }

    /**
     * Swaps the three button icons between the white and black sets and sets the text colour on
     * whichever adapters exist; only the mode adapter is refreshed here.
     */
    public void setIconsDark(boolean dark) {
        if (!dark) {
            if (filterAdapter != null) {
                filterAdapter.setDarkText(false);
            }
            if (modeAdapter != null) {
                modeAdapter.setDarkText(false);
            }
            compositionButton.setImageResource(R.drawable.camera_bottom_composition_button_icon_white);
            filterButton.setImageResource(R.drawable.camera_bottom_filter_button_icon_white);
            pipButton.setImageResource(R.drawable.camera_poster_pip_white);
        } else {
            if (filterAdapter != null) {
                filterAdapter.setDarkText(true);
            }
            if (modeAdapter != null) {
                modeAdapter.setDarkText(true);
            }
            compositionButton.setImageResource(R.drawable.camera_bottom_composition_button_icon_black);
            filterButton.setImageResource(R.drawable.camera_bottom_filter_button_icon_black);
            pipButton.setImageResource(R.drawable.camera_poster_pip_black);
        }
        if (modeAdapter != null) {
            modeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns how far to scroll so item pos is centred on screen, taking each item as 72 dp wide.
     * At density 2 on a 1080-pixel screen, the item width is 144 and the half width is 540. For
     * pos 3 that gives 432 - 540 + 72 = -36, minus the current scroll offset, so from offset 0 the
     * strip scrolls 36 pixels back.
     */
    final int calcFilterOffset(int pos) {
        float widthDip = dpToPx(72);
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels / 2;
        return (int) ((int) (pos * widthDip) - screenWidth + widthDip / 2) - filterRecycler.computeHorizontalScrollOffset();
    }

    /**
     * Maps the bar height linearly from collapsedHeight..expandedHeight onto 6..24 dp. At density
     * 2 the input range is 144..240 px and the output 12..48 px; a height of 192 gives 12 + 36 ×
     * 0.5 = 30.
     */
    final int calcPosterOffset(int height) {
        int targetDiff = dpToPx(24) - dpToPx(6);
        float midOffset = dpToPx(6);
        return (int) (midOffset + targetDiff * ((float) (height - collapsedHeight) / (expandedHeight - collapsedHeight)));
    }

    /**
     * Cancels a running hide so its animators stop before the new set starts. The filter strip is
     * dropped by the mode strip's height, while the mode strip and bar slide down by the same
     * amount. The duration scales with the filter strip's distance from 0: 200 ms from its parked
     * half-width and 100 ms from halfway. If the bar is expanded, it collapses first and the slide
     * waits that same duration.
     */
    public void showFilterPanel() {
        if (filterShown) {
            return;
        }

        if (hideAnimator != null) {
            hideAnimator.cancel();
        }

        filterShown = true;
        filterRecycler.setVisibility(View.VISIBLE);
        filterAdapter.notifyDataSetChanged();

        float translationY = modeRecycler.getHeight();
        filterRecycler.setTranslationY(translationY);

        long duration = (long) (filterRecycler.getTranslationX() / halfScreenWidth * 200);
        showAnimator = new AnimatorSet();
        showAnimator.playTogether(
                ObjectAnimator.ofFloat(filterRecycler, "translationX", filterRecycler.getTranslationX(), 0),
                ObjectAnimator.ofFloat(filterRecycler, "alpha", filterRecycler.getAlpha(), 1),
                ObjectAnimator.ofFloat(posterRecycler, "translationX", posterRecycler.getTranslationX(), -halfScreenWidth),
                ObjectAnimator.ofFloat(posterRecycler, "alpha", posterRecycler.getAlpha(), 0),
                ObjectAnimator.ofFloat(modeRecycler, "translationY", 0, modeRecycler.getHeight()),
                ObjectAnimator.ofFloat(bottomLayout, "translationY", 0, modeRecycler.getHeight()));
        showAnimator.addListener(new ShowAnimatorListener(this));
        showAnimator.setDuration(Math.abs(duration));

        if (!collapsed) {
            collapseBottom();
            showAnimator.setStartDelay(Math.abs(duration));
        }

        showAnimator.start();
        filterRecycler.post(new ShowLayoutRunnable(this));
    }

    /**
     * Reverses showFilterPanel. The duration runs from 200 ms when the strip is at 0 down to 0
     * when it is already parked. When posterMode is false, the bar re-expands, delayed by that
     * duration so it follows the slide.
     */
    public void hideFilterPanel() {
        if (!filterShown) {
            return;
        }
        if (showAnimator != null) {
            showAnimator.cancel();
        }

        filterShown = false;
        long duration = (long) ((halfScreenWidth - filterRecycler.getTranslationX()) / halfScreenWidth * 200);
        hideAnimator = new AnimatorSet();
        hideAnimator.playTogether(
                ObjectAnimator.ofFloat(filterRecycler, "translationX", filterRecycler.getTranslationX(), halfScreenWidth),
                ObjectAnimator.ofFloat(filterRecycler, "alpha", filterRecycler.getAlpha(), 0),
                ObjectAnimator.ofFloat(posterRecycler, "translationX", posterRecycler.getTranslationX(), 0),
                ObjectAnimator.ofFloat(posterRecycler, "alpha", posterRecycler.getAlpha(), 1),
                ObjectAnimator.ofFloat(modeRecycler, "translationY", modeRecycler.getHeight(), 0),
                ObjectAnimator.ofFloat(bottomLayout, "translationY", modeRecycler.getHeight(), 0));
        hideAnimator.addListener(new TextEditorWatcher(this));
        hideAnimator.setDuration(Math.abs(duration)).start();

        if (!posterMode) {
            startExpandAnimation((int) Math.abs(duration));
        }
    }

    /**
     * The collapsed flag makes repeat calls return, and a running expand is cancelled so two
     * animators never drive params.height at once. The duration is proportional to the distance
     * left: 200 ms from expandedHeight, 100 ms from halfway. UiDelayCallback gets each animated
     * value together with the params object.
     */
    private void collapseBottom() {
        if (collapsed) {
            return;
        }
        if (expandAnimator != null) {
            expandAnimator.cancel();
        }

        collapsed = true;
        ViewGroup.LayoutParams params = bottomLayout.getLayoutParams();
        int height = params.height;
        long duration = (long) ((float) (height - collapsedHeight) / (expandedHeight - collapsedHeight) * 200);
        collapseAnimator = ValueAnimator.ofInt(height, collapsedHeight);
        collapseAnimator.addUpdateListener(new UiDelayCallback(this, params));
        collapseAnimator.setDuration(Math.abs(duration)).start();
        collapseAnimator.start();
    }

    /**
     * Counterpart of collapseBottom: it returns unless collapsed, cancels a running collapse, and
     * grows params.height to expandedHeight after delay milliseconds, taking 200 ms for the full
     * range.
     */
    private void startExpandAnimation(int delay) {
        if (!collapsed) {
            return;
        }
        if (collapseAnimator != null) {
            collapseAnimator.cancel();
        }

        collapsed = false;
        ViewGroup.LayoutParams params = bottomLayout.getLayoutParams();
        int height = params.height;
        long duration = (long) ((float) (expandedHeight - height) / (expandedHeight - collapsedHeight) * 200);
        expandAnimator = ValueAnimator.ofInt(height, expandedHeight);
        expandAnimator.addUpdateListener(new HeightUpdateListener(this, params));
        expandAnimator.setDuration(Math.abs(duration)).setStartDelay(delay);
        expandAnimator.start();
    }

    public boolean isFilterShown() {
        return filterShown;
    }

    /**
     * Receives every choice this layout makes. onCompositionToggled fires before the picker's
     * slide starts, and getCaptureMode gates the mode-scroll methods.
     */
    public interface Listener {
        void onFilterSelected(Filter filter);

        void onPosterSelected(PosterModel posterModel);

        void onEffectSelected(Composition effect);

        void onCompositionToggled(boolean toggled);

        void onModeChanged(int mode);

        int getCaptureMode();

        void onCompositionRequested();

        void onPipToggled();
    }

    @Override
    public void hideComposition() {
        setCompositionVisible(false);
    }

    public boolean isFilterListShowing() {
        return filterShown;
    }

    /**
     * True only while the poster strip is the one on show, which needs posterMode and a closed
     * filter panel.
     */
    public boolean isPosterListShowing() {
        return posterMode && !filterShown;
    }

    /**
     * True while either the filter panel or the composition picker is open.
     */
    public boolean isPanelVisible() {
        return filterShown || compositionVisible;
    }

    /** Closes the filter panel and the guide picker. */
    public void reset() {
        hideFilterPanel();
        if (compositionVisible) {
            setCompositionVisible(false);
        }
    }

    /** Next filter while the filter list shows, otherwise the next poster. */
    public void scrollToNextItem() {
        if (filterShown || !posterMode) {
            selectFilterNext();
        } else {
            scrollPosterNext();
        }
    }

    public void scrollToPreviousItem() {
        if (filterShown || !posterMode) {
            selectFilterPrevious();
        } else {
            scrollPosterPrevious();
        }
    }

    public void scrollToNextMode() {
        scrollModeNext();
    }

    public void scrollToPreviousMode() {
        scrollModePrevious();
    }

    /**
     * Rotates the four icon buttons by the given degrees; the shutter is not rotated.
     */
    public void setIconOrientation(int rotation) {
        filterButton.setRotation(rotation);
        compositionButton.setRotation(rotation);
        recentButton.setRotation(rotation);
        pipButton.setRotation(rotation);
    }

    /** Over the crop's light bar the icons turn dark. */
    public void updateCropStyle(boolean onBar) {
        setIconsDark(onBar);
    }
}
