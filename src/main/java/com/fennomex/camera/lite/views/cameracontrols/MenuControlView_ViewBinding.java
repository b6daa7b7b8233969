/*
 * Connects a MenuControlView to the views in its inflated layout: the constructor looks up each
 * required child by id, casts it to the field's type, stores it on the target and, for thirteen of
 * them, installs a debounced click listener that calls one handler on the target. Each clickable
 * view is also kept in a private field here so unbind can later detach its listener. unbind is
 * valid once after construction; it clears the target's view fields, then removes the listeners
 * and forgets the views.
 */
package com.fennomex.camera.lite.views.cameracontrols;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.widget.TapBarMenu;

/**
 * Implements ButterKnife's Unbinder, so the owner keeps this instance and calls unbind when the
 * view hierarchy is released.
 */
public class MenuControlView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind relies on null here to detect a
   * repeated call.
   */
  private MenuControlView target;

  /**
   * Clickable views are kept apart from the target's fields because unbind nulls the target's
   * fields before it detaches listeners and still needs these references to do so; the six bound
   * views with no listener have no counterpart here.
   */
  private View switchCameraView;
  private View homeButtonView;
  private View posterListButtonView;
  private View moreButtonView;
  private View flashToggleView;
  private View hdrToggleView;
  private View timerToggleView;
  private View aspectRatioToggleView;
  private View touchToggleView;
  private View blurToggleView;
  private View vignetteToggleView;
  private View beautyToggleView;
  private View settingView;

  @UiThread
  public MenuControlView_ViewBinding(final MenuControlView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when the id is absent
    // from source, so a layout missing any of these ids fails at bind time instead of with a later
    // NullPointerException.
    view = Utils.findRequiredView(source, R.id.switch_camera, "field 'switchCamera' and method 'onClickSwitchCamera'");
    // castView throws if the found view is not an ImageView, again quoting the field description.
    target.switchCamera = Utils.castView(view, R.id.switch_camera, "field 'switchCamera'", ImageView.class);
    switchCameraView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // dispatched, so a quick double tap calls onClickSwitchCamera once; the anonymous listener
    // captures the final target parameter, which is why unbind must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSwitchCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_button, "field 'homeButton' and method 'onHomeButtonClick'");
    target.homeButton = Utils.castView(view, R.id.home_button, "field 'homeButton'", ImageView.class);
    homeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHomeButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.poster_list_button, "field 'posterListButton' and method 'onClickPosterList'");
    target.posterListButton = Utils.castView(view, R.id.poster_list_button, "field 'posterListButton'", ImageView.class);
    posterListButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPosterList();
      }
    });
    view = Utils.findRequiredView(source, R.id.more_button, "field 'moreButton' and method 'onClickMoreButton'");
    target.moreButton = Utils.castView(view, R.id.more_button, "field 'moreButton'", ImageView.class);
    moreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMoreButton();
      }
    });
    // findRequiredViewAsType combines the lookup and the cast; subMenuOptions gets no listener, so
    // no View is kept for unbind.
    target.subMenuOptions = Utils.findRequiredViewAsType(source, R.id.sub_menu_options, "field 'subMenuOptions'", TapBarMenu.class);
    view = Utils.findRequiredView(source, R.id.flash_toggle_button, "field 'flashToggleButton' and method 'onclickFlashButton'");
    target.flashToggleButton = Utils.castView(view, R.id.flash_toggle_button, "field 'flashToggleButton'", MultiToggleViewGroup.class);
    flashToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickFlashButton();
      }
    });
    // Container views are bound as plain View, with no cast and no listener.
    view = Utils.findRequiredView(source, R.id.flash_toggle_button_container, "field 'flash_button_container'");
    target.flash_button_container = view;
    view = Utils.findRequiredView(source, R.id.hdr_button, "field 'hdrButton' and method 'onclickHDRButton'");
    target.hdrButton = Utils.castView(view, R.id.hdr_button, "field 'hdrButton'", MultiToggleViewGroup.class);
    hdrToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickHDRButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.hdr_button_container, "field 'hdrContainer'");
    target.hdrContainer = view;
    view = Utils.findRequiredView(source, R.id.timer_toggle_button, "field 'timerToggleButton' and method 'onClickTimerButton'");
    target.timerToggleButton = Utils.castView(view, R.id.timer_toggle_button, "field 'timerToggleButton'", MultiToggleViewGroup.class);
    timerToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTimerButton();
      }
    });
    // AspectRatioIconsTask calls setImageIds on this field, so that task must run only after this
    // constructor has bound it and before unbind clears it.
    view = Utils.findRequiredView(source, R.id.aspect_ratio_toggle_button, "field 'aspectRatioToggleViewGroup' and method 'onclickAspectButton'");
    target.aspectRatioToggleViewGroup = Utils.castView(view, R.id.aspect_ratio_toggle_button, "field 'aspectRatioToggleViewGroup'", MultiToggleViewGroup.class);
    aspectRatioToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickAspectButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.touch_toggle_button, "field 'touchToCaptureButton' and method 'onClickTouchButton'");
    target.touchToCaptureButton = Utils.castView(view, R.id.touch_toggle_button, "field 'touchToCaptureButton'", MultiToggleViewGroup.class);
    touchToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTouchButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.blur_button, "field 'blurButton' and method 'onClickBlurButton'");
    target.blurButton = Utils.castView(view, R.id.blur_button, "field 'blurButton'", MultiToggleViewGroup.class);
    blurToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBlurButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.vignette_toggle_button, "field 'vignetteToggleButton' and method 'onClickVignette'");
    target.vignetteToggleButton = Utils.castView(view, R.id.vignette_toggle_button, "field 'vignetteToggleButton'", MultiToggleViewGroup.class);
    vignetteToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickVignette();
      }
    });
    view = Utils.findRequiredView(source, R.id.beauty_toggle_button, "field 'beautyToggleButton' and method 'onClickBeautyButton'");
    target.beautyToggleButton = Utils.castView(view, R.id.beauty_toggle_button, "field 'beautyToggleButton'", MultiToggleViewGroup.class);
    beautyToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBeautyButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.aspect_ratio_toggle_button_container, "field 'aspect_ratio_button_container'");
    target.aspect_ratio_button_container = view;
    // settingButton is stored uncast as a View, so any view type in the layout satisfies it,
    // unlike the cast toggle buttons.
    view = Utils.findRequiredView(source, R.id.setting_button, "field 'settingButton' and method 'onClickSetting'");
    target.settingButton = view;
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSetting();
      }
    });
    // Both layouts must be LinearLayout in the XML or the typed lookup throws.
    target.menuControlsLayout = Utils.findRequiredViewAsType(source, R.id.menuControlsLayout, "field 'menuControlsLayout'", LinearLayout.class);
    target.switch_camera_layout = Utils.findRequiredViewAsType(source, R.id.switch_camera_layout, "field 'switch_camera_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be cleared at once, so a second call finds null and
    // throws; for example unbind followed by unbind raises IllegalStateException without touching
    // any view.
    MenuControlView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nineteen view fields on the target are nulled so the MenuControlView no longer holds the
    // layout; any handler or task that reads them afterwards, such as AspectRatioIconsTask, would
    // get null.
    target.switchCamera = null;
    target.homeButton = null;
    target.posterListButton = null;
    target.moreButton = null;
    target.subMenuOptions = null;
    target.flashToggleButton = null;
    target.flash_button_container = null;
    target.hdrButton = null;
    target.hdrContainer = null;
    target.timerToggleButton = null;
    target.aspectRatioToggleViewGroup = null;
    target.touchToCaptureButton = null;
    target.blurButton = null;
    target.vignetteToggleButton = null;
    target.beautyToggleButton = null;
    target.aspect_ratio_button_container = null;
    target.settingButton = null;
    target.menuControlsLayout = null;
    target.switch_camera_layout = null;

    // Removing each listener drops the view's path back to the captured target, so a view that
    // outlives the binding does not keep the MenuControlView reachable; the field is then nulled
    // so this Unbinder lets go of the view too.
    switchCameraView.setOnClickListener(null);
    switchCameraView = null;
    homeButtonView.setOnClickListener(null);
    homeButtonView = null;
    posterListButtonView.setOnClickListener(null);
    posterListButtonView = null;
    moreButtonView.setOnClickListener(null);
    moreButtonView = null;
    flashToggleView.setOnClickListener(null);
    flashToggleView = null;
    hdrToggleView.setOnClickListener(null);
    hdrToggleView = null;
    timerToggleView.setOnClickListener(null);
    timerToggleView = null;
    aspectRatioToggleView.setOnClickListener(null);
    aspectRatioToggleView = null;
    touchToggleView.setOnClickListener(null);
    touchToggleView = null;
    blurToggleView.setOnClickListener(null);
    blurToggleView = null;
    vignetteToggleView.setOnClickListener(null);
    vignetteToggleView = null;
    beautyToggleView.setOnClickListener(null);
    beautyToggleView = null;
    // The setting button is the last of the thirteen listener-bearing views; the views bound
    // without a listener need no step here.
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
