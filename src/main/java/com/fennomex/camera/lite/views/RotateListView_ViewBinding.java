/*
 * Connects RotateListView's annotated fields and click handlers to its inflated layout. The
 * constructor resolves each required id and fails with IllegalStateException when one is missing
 * or of the wrong type. It assigns the target's field and, for clickable views, installs a
 * debouncing listener that calls the matching handler. References to those clickable views are
 * held here so unbind can detach their listeners after clearing the target's fields.
 */
package com.fennomex.camera.lite.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class RotateListView_ViewBinding implements Unbinder {

  /**
   * Set until unbind; a null value marks the bindings as cleared.
   */
  private RotateListView target;

  private View rotateLeftView;

  private View saveView;

  private View rotateRightView;

  private View resetView;

  private View closeView;

  @UiThread
  public RotateListView_ViewBinding(final RotateListView target, View source) {
    this.target = target;

    View view;
    // The rotate buttons are cast to RelativeLayout, so the layout must keep that type for these
    // ids.
    view = Utils.findRequiredView(source, R.id.rotate_left, "field 'rotateLeftButton' and method 'onClickRotateLeft'");
    target.rotateLeftButton = Utils.castView(view, R.id.rotate_left, "field 'rotateLeftButton'", RelativeLayout.class);
    rotateLeftView = view;
    // Once RotateListView makes the rotate buttons unclickable, these listeners stop firing until
    // enableRotateButtons makes them clickable again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRotateLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_individual_save, "field 'saveButton' and method 'onClickEditIndividualSave'");
    // The save field is typed View, so no cast is needed.
    target.saveButton = view;
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditIndividualSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.rotate_right, "field 'rotateRightButton' and method 'onClickRotateRight'");
    target.rotateRightButton = Utils.castView(view, R.id.rotate_right, "field 'rotateRightButton'", RelativeLayout.class);
    rotateRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRotateRight();
      }
    });
    // The seek bar and control row are bound only as fields and get no click listener.
    target.angle_seekbar = Utils.findRequiredViewAsType(source, R.id.angle_seekbar, "field 'angle_seekbar'", SeekBarView.class);
    target.llControl = Utils.findRequiredViewAsType(source, R.id.llControl, "field 'llControl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_reset, "field 'edit_reset' and method 'onClickRotatReset'");
    target.edit_reset = Utils.castView(view, R.id.edit_reset, "field 'edit_reset'", ImageView.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRotatReset();
      }
    });
    // Close exists only as a click binding; the target has no field for it.
    view = Utils.findRequiredView(source, R.id.edit_individual_close, "method 'onClickEditIndividual'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditIndividual();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RotateListView target = this.target;
    // Calling unbind a second time throws instead of touching the cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.rotateLeftButton = null;
    target.saveButton = null;
    target.rotateRightButton = null;
    target.angle_seekbar = null;
    target.llControl = null;
    target.edit_reset = null;

    this.rotateLeftView.setOnClickListener(null);
    this.rotateLeftView = null;
    this.saveView.setOnClickListener(null);
    this.saveView = null;
    this.rotateRightView.setOnClickListener(null);
    this.rotateRightView = null;
    this.resetView.setOnClickListener(null);
    this.resetView = null;
    this.closeView.setOnClickListener(null);
    this.closeView = null;
  }
}
