/*
 * ButterKnife binding for SmartBrushListView. The constructor looks up each annotated view under
 * source and assigns it to the target's field. It also installs click listeners on the eraser,
 * hand and save views and keeps its own references to those three. unbind clears the target's
 * fields first, then removes the click listeners through the kept references, and it can run only
 * once.
 */
package com.fennomex.camera.lite.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class SmartBrushListView_ViewBinding implements Unbinder {
  private SmartBrushListView target;

  private View eraserClickView;
  private View handClickView;
  private View saveClickView;

  @UiThread
  public SmartBrushListView_ViewBinding(SmartBrushListView target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent, and the AsType variants also fail when the view has
    // the wrong class.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);

    View view;
    // The description string names both the field and the click method tied to this view, and it
    // appears in the failure message.
    view = Utils.findRequiredView(source, R.id.paint_eraser, "field 'eraserBtn' and method 'eraserPaint'");
    target.eraserBtn = view;
    eraserClickView = view;
    // The listener is built with both this binding and the target.
    view.setOnClickListener(new EraserClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.paint_hand, "field 'handBtn' and method 'handPaint'");
    target.handBtn = view;
    handClickView = view;
    view.setOnClickListener(new HandClickListener2(this, target));

    target.mIvSmartCrop = Utils.findRequiredViewAsType(source, R.id.iv_smart_crop, "field 'mIvSmartCrop'", ImageView.class);
    target.mTvSmartCrop = Utils.findRequiredViewAsType(source, R.id.tv_smart_crop, "field 'mTvSmartCrop'", TextView.class);
    target.mIvEraser = Utils.findRequiredViewAsType(source, R.id.iv_eraser, "field 'mIvEraser'", ImageView.class);
    target.mTvEraser = Utils.findRequiredViewAsType(source, R.id.tv_eraser, "field 'mTvEraser'", TextView.class);
    target.controlLayout = Utils.findRequiredView(source, R.id.edit_control_paint, "field 'controlLayout'");
    target.seekBarLayout = Utils.findRequiredView(source, R.id.rl_seekbar, "field 'seekBarLayout'");
    view = Utils.findRequiredView(source, R.id.edit_individual_paint_save, "field 'saveButton' and method 'savePaint'");
    target.saveButton = view;
    saveClickView = view;
    view.setOnClickListener(new SaveClickListener5(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartBrushListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of touching fields that are already
    // cleared.
    this.target = null;

    target.seekBar = null;
    target.eraserBtn = null;
    target.handBtn = null;
    target.mIvSmartCrop = null;
    target.mTvSmartCrop = null;
    target.mIvEraser = null;
    target.mTvEraser = null;
    target.controlLayout = null;
    target.seekBarLayout = null;
    target.saveButton = null;

    // The binding's own view references are needed here because the target's fields were already
    // set to null above.
    eraserClickView.setOnClickListener(null);
    eraserClickView = null;
    handClickView.setOnClickListener(null);
    handClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
  }
}
