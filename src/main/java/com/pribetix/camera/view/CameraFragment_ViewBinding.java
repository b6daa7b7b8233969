/*
 * Connects a CameraFragment to its views, taken from a source hierarchy. The constructor assigns
 * each required view to the fragment's field and attaches debounced click listeners that call
 * onClickFloatTip and onClickPosterLayoutClose. unbind may run once: it nulls the fragment's
 * fields, detaches both listeners and clears its own references. A second call throws.
 */
package com.pribetix.camera.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.pribetix.camera.view.bottom.CameraBottomLayout;
import com.pribetix.camera.view.camera.CameraView;
import com.pribetix.camera.view.focus.FocusRingView;
import com.pribetix.camera.view.menu.CameraTopMenuLayout;
import com.fennomex.camera.lite.views.camerapreview.CountDownView;

public class CameraFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private CameraFragment target;

  /**
   * Kept only so that unbind can detach the listener; the fragment also receives this view as
   * tipControlButton.
   */
  private View floatingTipView;

  /**
   * The close button has no field in the fragment, so this reference is the only way unbind can
   * reach it.
   */
  private View closeButtonView;

  @UiThread
  public CameraFragment_ViewBinding(final CameraFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted description is used in that error message.
    target.cameraView1 = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView1'", CameraView.class);
    view = Utils.findRequiredView(source, R.id.floating_tip, "field 'tipControlButton' and method 'onClickFloatTip'");
    target.tipControlButton = view;
    floatingTipView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so onClickFloatTip is not called twice
    // by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFloatTip();
      }
    });
    target.cameraTopMenuLayout = Utils.findRequiredViewAsType(source, R.id.camera_top, "field 'cameraTopMenuLayout'", CameraTopMenuLayout.class);
    target.cameraBottomLayout = Utils.findRequiredViewAsType(source, R.id.camera_bottom, "field 'cameraBottomLayout'", CameraBottomLayout.class);
    target.focusRingView = Utils.findRequiredViewAsType(source, R.id.camera_focus, "field 'focusRingView'", FocusRingView.class);
    target.recentImageView = Utils.findRequiredViewAsType(source, R.id.camera_recent_button, "field 'recentImageView'", ImageView.class);
    target.countDownView = Utils.findRequiredViewAsType(source, R.id.count_down_view, "field 'countDownView'", CountDownView.class);
    // Bound as a plain View with no cast.
    target.posterpipLayout = Utils.findRequiredView(source, R.id.poster_pip, "field 'posterpipLayout'");
    view = Utils.findRequiredView(source, R.id.button_close, "method 'onClickPosterLayoutClose'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPosterLayoutClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraFragment target = this.target;
    // Guards against a second unbind, since the fragment fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later call hits the guard above.
    this.target = null;

    target.cameraView1 = null;
    target.tipControlButton = null;
    target.cameraTopMenuLayout = null;
    target.cameraBottomLayout = null;
    target.focusRingView = null;
    target.recentImageView = null;
    target.countDownView = null;
    target.posterpipLayout = null;

    // Detaching the listeners stops these views from keeping the fragment reachable through the
    // anonymous listener classes.
    floatingTipView.setOnClickListener(null);
    floatingTipView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
