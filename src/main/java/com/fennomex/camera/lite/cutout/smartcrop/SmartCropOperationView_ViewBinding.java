/*
 * ButterKnife binding for SmartCropOperationView. The constructor looks up each view in source,
 * assigns it to the target's fields, and wires the eraser and hand buttons to eraserPaint and
 * handPaint through debouncing click listeners. unbind reverses this by clearing the fields and
 * the listeners, and it may run only once.
 */
package com.fennomex.camera.lite.cutout.smartcrop;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class SmartCropOperationView_ViewBinding implements Unbinder {
  private SmartCropOperationView target;

  /**
   * Kept so unbind can remove the click listeners set on these buttons.
   */
  private View eraserView;
  private View handView;

  @UiThread
  public SmartCropOperationView_ViewBinding(SmartCropOperationView target, View source) {
    this.target = target;

    View view;
    // The "required" lookups throw if the id is absent, and the message names the field that could
    // not be bound.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.paint_eraser, "field 'eraserBtn' and method 'eraserPaint'");
    target.eraserBtn = view;
    eraserView = view;
    // The debouncing listener ignores a repeat click that comes before it re-arms, so a quick
    // double tap calls eraserPaint once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.eraserPaint();
      }
    });
    view = Utils.findRequiredView(source, R.id.paint_hand, "field 'handBtn' and method 'handPaint'");
    target.handBtn = view;
    handView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handPaint();
      }
    });
    target.mIvSmartCrop = Utils.findRequiredViewAsType(source, R.id.iv_smart_crop, "field 'mIvSmartCrop'", ImageView.class);
    target.mTvSmartCrop = Utils.findRequiredViewAsType(source, R.id.tv_smart_crop, "field 'mTvSmartCrop'", TextView.class);
    target.mIvEraser = Utils.findRequiredViewAsType(source, R.id.iv_eraser, "field 'mIvEraser'", ImageView.class);
    target.mTvEraser = Utils.findRequiredViewAsType(source, R.id.tv_eraser, "field 'mTvEraser'", TextView.class);
    target.controlLayout = Utils.findRequiredView(source, R.id.edit_control_paint, "field 'controlLayout'");
    target.seekBarLayout = Utils.findRequiredView(source, R.id.rl_seekbar, "field 'seekBarLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartCropOperationView target = this.target;
    // target is nulled by the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing the listeners drops the anonymous classes that still capture target, then the
    // button references are released.
    eraserView.setOnClickListener(null);
    eraserView = null;
    handView.setOnClickListener(null);
    handView = null;
  }
}
