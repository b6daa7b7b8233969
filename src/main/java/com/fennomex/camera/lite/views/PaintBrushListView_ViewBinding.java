/*
 * Binds PaintBrushListView's fields to views in a source hierarchy and attaches click listeners to
 * six of them; unbind undoes both. Each lookup uses ButterKnife's required-view helpers, which
 * throw if an id is missing or the view has the wrong type. The quoted field and method
 * descriptions appear in that error message. The constructor keeps each clicked view so that
 * unbind can detach its listener. unbind can run only once, because a second call finds target
 * null and throws.
 */
package com.fennomex.camera.lite.views;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.google.android.material.tabs.TabLayout;
import com.fennomex.camera.lite.widget.PaintSizeChoiceBar;

public class PaintBrushListView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which also uses it to tell whether the bindings were
   * already cleared.
   */
  private PaintBrushListView target;

  private View viewClose;

  private View viewBack;

  private View viewEraser;

  private View viewHand;

  private View viewForward;

  private View viewSave;

  @UiThread
  public PaintBrushListView_ViewBinding(final PaintBrushListView target, View source) {
    this.target = target;

    View view;
    target.colorTabLayout = Utils.findRequiredViewAsType(source, R.id.color_tab_layout, "field 'colorTabLayout'", TabLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.paint_size_content, "field 'radioGroup'", PaintSizeChoiceBar.class);
    view = Utils.findRequiredView(source, R.id.paint_eraser, "field 'eraserBtn' and method 'eraserPaint'");
    target.eraserBtn = Utils.castView(view, R.id.paint_eraser, "field 'eraserBtn'", ImageView.class);
    viewEraser = view;
    view.setOnClickListener(new PaintEraserClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.paint_hand, "field 'handBtn' and method 'handPaint'");
    target.handBtn = Utils.castView(view, R.id.paint_hand, "field 'handBtn'", ImageView.class);
    viewHand = view;
    view.setOnClickListener(new PaintHandClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.edit_individual_paint_back, "field 'undoView' and method 'backPaint'");
    target.undoView = Utils.castView(view, R.id.edit_individual_paint_back, "field 'undoView'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new PaintBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.edit_individual_paint_forward, "field 'forwardView' and method 'forwardPaint'");
    target.forwardView = Utils.castView(view, R.id.edit_individual_paint_forward, "field 'forwardView'", ImageView.class);
    viewForward = view;
    view.setOnClickListener(new PaintForwardClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.edit_individual_paint_save, "field 'saveButton' and method 'savePaint'");
    target.saveButton = view;
    viewSave = view;
    view.setOnClickListener(new PaintSaveClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.edit_individual_paint_close, "method 'closePaint'");
    viewClose = view;
    view.setOnClickListener(new PaintCloseClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PaintBrushListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorTabLayout = null;
    target.radioGroup = null;
    target.eraserBtn = null;
    target.handBtn = null;
    target.undoView = null;
    target.forwardView = null;
    target.saveButton = null;

    viewEraser.setOnClickListener(null);
    viewEraser = null;
    viewHand.setOnClickListener(null);
    viewHand = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewForward.setOnClickListener(null);
    viewForward = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
