/*
 * Overlay that names the selected filter after a swipe and sizes itself to the preview aspect
 * ratio. handleSwipe routes an action code, by the last list clicked and the current rotation, to
 * either a show step or a hide step. A show step animates the name in and notifies the listener. A
 * hide step moves the poster list one entry and hides the name. Each step restarts the title
 * timer, while the group timer starts once at creation if the filter guide is on.
 */
package com.fennomex.camera.lite.views.camerapreview;

import android.content.Context;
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

public class FilterRenderer extends LinearLayout {

  private EditListener filterManager = null;
  private PosterScrollView posterScrollView = null;
  /**
   * Set by setCurrentRotation. It decides which action codes each swipe handler reacts to.
   */
  private boolean isRotated = false;
  private int currentRotation = 0;
  private AspectRatio aspectRatio = null;
  Listener listener = null;
  /**
   * Starts at -1. Only the value 1 sends swipes to the hide handler; every other value goes to the
   * show handler.
   */
  private int lastListClicked = -1;

  private boolean supportSwipe = true;

  @BindView(R.id.selected_filter_title)
  TextView selectedFilterTitle;
  @BindView(R.id.selected_filter_parent)
  LinearLayout selectedFilterParent;
  @BindView(R.id.selected_filter_group)
  TextView selectedFilterGroup;

  private Runnable hideTitleTask = new HideTitleTask(this);
  private Runnable hideGroupTask = new HideGroupTask(this);

  /**
   * Timers built with 2 s and 5 s delays and their hide tasks. Only titleTimer is restarted by
   * swipes.
   */
  private final TimedFlag<Boolean> titleTimer = new TimedFlag<>(true, false,
          2 * 1000,
          hideTitleTask);

  private final TimedFlag<Boolean> groupTimer = new TimedFlag<>(true, false,
          5 * 1000,
          hideGroupTask);

  public FilterRenderer(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context, attrs);

    setVisibility(View.GONE);
  }

  /**
   * Unrotated, action 0 shows the group and action 1 shows the title. Rotated, action 2 shows the
   * title and action 3 shows the group. Any other code is ignored.
   */
  private void handleSwipeEvent(int action) {
    if (isRotated) {
      switch (action) {
        case 2:
          showFilterTitle();
          break;
        case 3:
          showFilterGroup();
          break;
        default:
          break;
      }
    } else {
      switch (action) {
        case 0:
          showFilterGroup();
          break;
        case 1:
          showFilterTitle();
          break;
        default:
          break;
      }
    }
  }

  private void showFilterGroup() {
    showSelectedFilter(filterManager.getGroupSwipe());
    listener.onFilterShown();
    titleTimer.start();
  }

  private void hideFilterGroup() {
    // Moves the poster list forward one entry, whereas hideFilterTitle moves it back one.
    posterScrollView.selectNextPoster();
    listener.onFilterHidden();
    hideSelectedFilter();
    titleTimer.start();
  }

  private void showFilterTitle() {
    showSelectedFilter(filterManager.getTitleSwipe());
    listener.onFilterShown();
    titleTimer.start();
  }

  private void hideFilterTitle() {
    posterScrollView.selectPreviousPoster();
    listener.onFilterHidden();
    hideSelectedFilter();
    titleTimer.start();
  }

  /**
   * Measure the filter shots according to the aspectRatio.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int height = MeasureSpec.getSize(heightMeasureSpec);
    // Example: in 1080×1920 with ratio 3:4, 1080 < 1440, so the size becomes 1080×1440. In
    // 1440×1080, 1440 ≥ 810, so the size becomes 810×1080. Integer division truncates.
    int finalWidth = width, finalHeight = height;
    if (aspectRatio == null) {
      /*-
       * No aspect ratio: use the given size.
       */
      setMeasuredDimension(width, height);
    } else {
      /*-
       * OVERSHOOT LOGIC - crop the excess
       */
      if (width < (height * aspectRatio.getX()) / aspectRatio.getY()) {
        finalHeight = (width * aspectRatio.getY()) / aspectRatio.getX();
        finalWidth = width;
      } else {
        finalWidth = (height * aspectRatio.getX()) / aspectRatio.getY();
        finalHeight = height;
      }
      setMeasuredDimension(finalWidth, finalHeight);
    }
    // Remeasures children at the exact cropped size. This call sets the dimensions the layout
    // keeps.
    super.onMeasure(
            MeasureSpec.makeMeasureSpec(finalWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(finalHeight, MeasureSpec.EXACTLY));
  }

  /**
   * Set the aspectRatio of filter_view
   *
   * @param ratio AspectRatio
   */
  public void setAspectRatio(AspectRatio ratio) {
    // A null ratio is rejected. A valid one triggers a layout pass so onMeasure applies it.
    if (ratio == null)
      throw new IllegalArgumentException("Size cannot be negative.");
    aspectRatio = ratio;
    requestLayout();
  }

  public void setCurrentRotation(int angle) {
    // Any angle other than 90, -90 and 0 leaves the rotation state unchanged.
    switch (angle) {
      case 90:
        currentRotation = 90;
        isRotated = true;
        break;
      case -90:
        currentRotation = -90;
        isRotated = true;
        break;
      case 0:
        currentRotation = 0;
        isRotated = false;
        break;
    }
  }

  public void setLastListClicked(int id) {
    lastListClicked = id;
  }

  public void setSupportSwipe(boolean supportSwipe) {
    this.supportSwipe = supportSwipe;

    if (supportSwipe) {

    } else {

    }
  }

  /**
   * Inflates the overlay view and starts the group timer when the filter guide is enabled.
   */
  private void initView(Context context, AttributeSet attrs) {
    inflate(context, R.layout.snippet_overlay_filter, this);

    ButterKnife.bind(this);
    if (AppPreferences.getInstance().isFilterGuideEnabled()) {
      groupTimer.start();
    }
  }

  private void handleSwipeEventRotated(int action) {
    if (isRotated) {
      switch (action) {
        case 2:
          hideFilterTitle();
          break;
        case 3:
          hideFilterGroup();
          break;
        default:
          break;
      }
    } else {
      switch (action) {
        case 0:
          hideFilterGroup();
          break;
        case 1:
          hideFilterTitle();
          break;
        default:
          break;
      }
    }
  }


  final void hideSelectedFilter() {
    // Ending pending transitions first keeps a running show animation from finishing over this
    // hide.
    TransitionManager.endTransitions(selectedFilterParent);
    TransitionManager.beginDelayedTransition(selectedFilterParent);

    selectedFilterTitle.setVisibility(INVISIBLE);

    selectedFilterGroup.setVisibility(INVISIBLE);
  }

  public void handleSwipe(int action) {
    // With swiping off, actions are dropped before the hint preference is changed.
    if (!supportSwipe) {
      return;
    }

    AppPreferences.getInstance().setFilterHintShown(false);
    switch (lastListClicked) {
      case -1:
        handleSwipeEvent(action);
        break;
      case 0:
        handleSwipeEvent(action);
        break;
      case 1:
        handleSwipeEventRotated(action);
        break;
      default:
        handleSwipeEvent(action);
        break;

    }
  }

  public void dismissSelection() {
    // Does nothing unless the filter guide preference is on.
    if (!AppPreferences.getInstance().isFilterGuideEnabled()) {
      return;
    }

    hideSelectedFilter();
    AppPreferences.getInstance().setFilterHintShown(false);
  }

  private void showSelectedFilter(Filter filter) {
    selectedFilterGroup.setText(filter.name);

    // The group text is hidden before the delayed transition begins and shown after it, so it
    // fades in while the title slides in from the bottom.
    selectedFilterGroup.setVisibility(INVISIBLE);

    TransitionSet transitionSet = new TransitionSet()
            .addTransition(
                    new Slide(Gravity.BOTTOM).addTarget(selectedFilterTitle))
            .addTransition(
                    new Fade());
    TransitionManager.endTransitions(selectedFilterParent);
    TransitionManager.beginDelayedTransition(selectedFilterParent, transitionSet);

    selectedFilterGroup.setVisibility(VISIBLE);

  }

  public interface Listener {
    void onFilterShown();
    void onFilterHidden();
  }
}
