/*
 * Sizes itself to the largest rectangle of the set aspect ratio inside the given space, then
 * measures its children at that exact size. It shows the selected filter's name in a panel
 * inflated from a layout and bound by ButterKnife. showFilter animates the name with a slide and
 * fade transition and then triggers the panel timer. The title timer is triggered at start only
 * while the swipe hint preference is on. The timers get 2-second and 5-second values and the hide
 * tasks. nomoModel suppresses both showing and hiding the name, and the overlay starts out GONE.
 */
package com.pribetix.camera.view.render;

import android.graphics.Bitmap;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.transitionseverywhere.Fade;
import com.transitionseverywhere.Slide;
import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.TransitionSet;
import com.fennomex.camera.lite.edit.EditListener;
import com.fennomex.camera.lite.model.AspectRatio;
import com.fennomex.camera.lite.model.filter.helper.Filter;
import com.fennomex.camera.lite.poster.view.PosterScrollView;
import com.fennomex.camera.lite.utils.AppPreferences;
import com.fennomex.camera.lite.utils.TimedFlag;

/**
 * Overlay that shows the name of the selected filter.
 */
public class FilterRenderer extends LinearLayout {

    private boolean rotated;
    private int rotation;
    private AspectRatio aspectRatio;
    private EditListener controller;
    private PosterScrollView scrollView;
    Listener callback;
    /**
     * -1 until a value is set; written to the saved state together with supportSwipe.
     */
    private int lastListClicked;
    private boolean supportSwipe;

    @BindView(R.id.selected_filter_parent)
    LinearLayout selectedFilterParent;
    @BindView(R.id.selected_filter_title)
    TextView selectedFilterTitle;
    @BindView(R.id.selected_filter_group)
    TextView selectedFilterGroup;

    private Runnable hidePanelTask;
    private Runnable hideTitleTask;
    private boolean nomoModel;
    private final TimedFlag<Boolean> panelTimer;
    private final TimedFlag<Boolean> titleTimer;

    public FilterRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.rotated = false;
        this.rotation = 0;
        this.aspectRatio = null;
        this.controller = null;
        this.scrollView = null;
        this.callback = null;
        this.lastListClicked = -1;
        this.supportSwipe = true;

        hidePanelTask = new HidePanelTask(this);
        hideTitleTask = new HideTitleTask(this);

        // The timers must exist before initViews, which may trigger titleTimer.
        panelTimer = new TimedFlag<>(true, false, 2 * 1000L, hidePanelTask);
        titleTimer = new TimedFlag<>(true, false, 5 * 1000L, hideTitleTask);

        initViews(context, attrs);

        // Initial view state.
        setVisibility(View.GONE);
    }

    /**
     * The name goes into the group view, which is hidden and then shown again inside a delayed
     * transition so that the change is animated. The bottom slide applies only to the title view,
     * while the fade has no target.
     */
    private void animateFilterName(Filter filter) {
        if (nomoModel) {
            return;
        }

        selectedFilterGroup.setText(filter.name);

        selectedFilterGroup.setVisibility(View.INVISIBLE);
        TransitionSet set = new TransitionSet()
                .addTransition(new Slide(Gravity.BOTTOM)
                        .addTarget(selectedFilterTitle))
                .addTransition(new Fade());
        // Ending pending transitions first makes a quick repeat jump the earlier one to its end
        // before the new one starts.
        TransitionManager.endTransitions(selectedFilterParent);
        TransitionManager.beginDelayedTransition(selectedFilterParent, set);
        selectedFilterGroup.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Fit the layout to the aspect ratio.
        int originalWidth = MeasureSpec.getSize(widthMeasureSpec);
        int originalHeight = MeasureSpec.getSize(heightMeasureSpec);

        int width, height;
        if (aspectRatio == null) {
            // Aspect ratio not defined: resize to match parent.
            width = originalWidth;
            height = originalHeight;
            setMeasuredDimension(width, height);
        } else {
            // Fit example: a 1080x1920 spec with 3:4 gives 1080x1440. With 9:16, 1080 is not less
            // than 1920*9/16 = 1080, so it gives 1920 high and 1080 wide.
            if (originalWidth < (originalHeight * aspectRatio.getX() / aspectRatio.getY())) {
                width = originalWidth;
                height = originalWidth * aspectRatio.getY() / aspectRatio.getX();
                setMeasuredDimension(width, height);
            } else {
                height = originalHeight;
                width = originalHeight * aspectRatio.getX() / aspectRatio.getY();
                setMeasuredDimension(width, height);
            }
        }

        // The second pass measures the children at exactly the fitted size; the first pass only
        // supplied the original specs.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * Null is rejected; requestLayout() makes onMeasure refit to the new ratio.
     */
    public void setAspectRatio(AspectRatio aspectRatio) {
        if (aspectRatio == null) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    public void setCurrentRotation(int rotation) {
        // Only 0, 90 and -90 change the state; any other value leaves the previous rotation, which
        // is applied to the panel again.
        switch (rotation) {
            case 0:
                this.rotation = 0;
                rotated = false;
                break;
            case 90:
                this.rotation = 90;
                rotated = true;
                break;
            case -90:
                this.rotation = -90;
                rotated = true;
                break;
        }
        this.selectedFilterParent.setRotation(this.rotation);
    }

    public void setIsNOMOModel(boolean isNomo) {
        nomoModel = isNomo;
    }

    public void setLastListClicked(int lastListClicked) {
        this.lastListClicked = lastListClicked;
    }

    public void setSupportSwipe(boolean supportSwipe) {
        this.supportSwipe = supportSwipe;
    }

    public void showFilter(Filter filter) {
        animateFilterName(filter);
        panelTimer.trigger();
    }

    /**
     * The bundle must be non-null; only the list position and the swipe flag are stored.
     */
    public void saveState(Bundle bundle) {
        bundle.putInt("lastListClicked", lastListClicked);
        bundle.putBoolean("isSupportSwipe", supportSwipe);
    }

    private void initViews(Context context, AttributeSet attrs) {
        // The layout must be inflated into this view before bind(), or the required views are not
        // found.
        inflate(context, R.layout.snippet_overlay_filter, this);
        ButterKnife.bind(this);
        if (AppPreferences.getInstance().isSwipeHintEnabled()) {
            titleTimer.trigger();
        }
    }

    /**
     * Hides both texts with the default transition, after ending any transition still running;
     * does nothing in nomo mode.
     */
    final void hideOverlays() {
        if (nomoModel) {
            return;
        }
        TransitionManager.endTransitions(selectedFilterParent);
        TransitionManager.beginDelayedTransition(selectedFilterParent);
        selectedFilterTitle.setVisibility(View.INVISIBLE);
        selectedFilterGroup.setVisibility(View.INVISIBLE);
    }

    public void setup(EditListener controller, PosterScrollView scrollView, final Listener callback) {

        this.controller = controller;
        this.scrollView = scrollView;
        this.callback = callback;
    }

    public void clearSwipeHint() {
        // Only clears the preference; a title timer already triggered is left alone.
        AppPreferences.getInstance().setSwipeHintEnabled(false);
    }

    public interface Listener {
        void onItemSelected(int position);

        void onPreviewBitmap(Bitmap bitmap);

        void onFilterNameChanged(String name);
    }
}
