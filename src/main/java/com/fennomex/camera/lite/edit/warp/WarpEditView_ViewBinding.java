/*
 * Binds WarpEditView's annotated fields to views in the inflated layout and wires the close and
 * save buttons to closeClick and saveClick through ButterKnife's DebouncingOnClickListener, which
 * suppresses rapid repeat clicks. Each lookup is required, so a missing view or one of the wrong
 * type fails with the given description. unbind reverses this by clearing the target's fields and
 * the button listeners.
 */
package com.fennomex.camera.lite.edit.warp;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.makeup.internal.view.CompareButtonView;

public class WarpEditView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private WarpEditView target;

  /**
   * The button views are kept here so unbind can detach their listeners after the target's fields
   * are nulled.
   */
  private View closeBtnView;

  private View saveBtnView;

  @UiThread
  public WarpEditView_ViewBinding(final WarpEditView target, View source) {
    this.target = target;

    View view;
    target.showSeekProgress = Utils.findRequiredViewAsType(source, R.id.showSeekProgress, "field 'showSeekProgress'", ProgressShowView.class);
    target.circleView = Utils.findRequiredViewAsType(source, R.id.circleView, "field 'circleView'", WarpControlView.class);
    target.btnCompare = Utils.findRequiredViewAsType(source, R.id.btnCompare, "field 'btnCompare'", CompareButtonView.class);
    target.glView = Utils.findRequiredViewAsType(source, R.id.glView, "field 'glView'", WarpGlSurfaceView.class);
    target.rvShowPhoto = Utils.findRequiredViewAsType(source, R.id.rvShowPhoto, "field 'rvShowPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'closeClick'");
    target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", ImageView.class);
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'saveClick'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", ImageView.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WarpEditView target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showSeekProgress = null;
    target.circleView = null;
    target.btnCompare = null;
    target.glView = null;
    target.rvShowPhoto = null;
    target.closeBtn = null;
    target.saveBtn = null;

    // Clearing the listeners stops the buttons from holding references to the target through the
    // anonymous listeners.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
