/*
 * Connects PaintMosaicListView's annotated fields and click methods to the views of its inflated
 * layout, and later disconnects them. The constructor looks up each required view by id, casts it
 * into the target's field and keeps its own reference to every clickable view. unbind nulls the
 * target's fields, then uses those references to remove the click listeners. Each binding object
 * can be unbound once.
 */
package com.fennomex.camera.lite.views;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.google.android.material.tabs.TabLayout;
import com.fennomex.camera.lite.widget.PaintSizeChoiceBar;

public class PaintMosaicListView_ViewBinding implements Unbinder {

  /**
   * Non-null between construction and unbind; unbind uses a null value as the already-cleared
   * marker.
   */
  private PaintMosaicListView target;

  /**
   * These view references are separate from the target's fields, so unbind can still detach
   * listeners after nulling those fields.
   */
  private View eraserButton;

  private View handButton;

  private View backButton;

  private View forwardButton;

  private View saveButton;

  private View closeButton;

  @UiThread
  public PaintMosaicListView_ViewBinding(final PaintMosaicListView target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type makes ButterKnife throw IllegalStateException naming the
    // field, so a layout change fails here rather than on first use.
    target.colorTabLayout = Utils.findRequiredViewAsType(source, R.id.color_tab_layout, "field 'colorTabLayout'", TabLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.paint_size_content, "field 'radioGroup'", PaintSizeChoiceBar.class);
    view = Utils.findRequiredView(source, R.id.paint_eraser, "field 'eraserBtn' and method 'eraserPaint'");
    target.eraserBtn = Utils.castView(view, R.id.paint_eraser, "field 'eraserBtn'", ImageView.class);
    eraserButton = view;
    // The debouncing listener drops rapid repeat clicks before doClick forwards to the target's
    // handler. The handlers are package-private, which requires this class to share the target's
    // package.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.eraserPaint();
      }
    });
    view = Utils.findRequiredView(source, R.id.paint_hand, "field 'handBtn' and method 'handPaint'");
    target.handBtn = Utils.castView(view, R.id.paint_hand, "field 'handBtn'", ImageView.class);
    handButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handPaint();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_individual_paint_back, "field 'undoView' and method 'backPaint'");
    target.undoView = Utils.castView(view, R.id.edit_individual_paint_back, "field 'undoView'", ImageView.class);
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPaint();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_individual_paint_forward, "field 'forwardView' and method 'forwardPaint'");
    target.forwardView = Utils.castView(view, R.id.edit_individual_paint_forward, "field 'forwardView'", ImageView.class);
    forwardButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forwardPaint();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_individual_paint_save, "field 'saveButton' and method 'savePaint'");
    // The save field is declared as View, so it is assigned without a cast.
    target.saveButton = view;
    saveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.savePaint();
      }
    });
    // The close button has no field on the target; only its click is bound, and this class alone
    // holds the reference.
    view = Utils.findRequiredView(source, R.id.edit_individual_paint_close, "method 'closePaint'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closePaint();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaintMosaicListView target = this.target;
    // A second unbind throws instead of dereferencing the already-null view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.colorTabLayout = null;
    target.radioGroup = null;
    target.eraserBtn = null;
    target.handBtn = null;
    target.undoView = null;
    target.forwardView = null;
    target.saveButton = null;

    // Each stored clickable view has its listener removed and the reference dropped.
    this.eraserButton.setOnClickListener(null);
    this.eraserButton = null;
    this.handButton.setOnClickListener(null);
    this.handButton = null;
    this.backButton.setOnClickListener(null);
    this.backButton = null;
    this.forwardButton.setOnClickListener(null);
    this.forwardButton = null;
    this.saveButton.setOnClickListener(null);
    this.saveButton = null;
    this.closeButton.setOnClickListener(null);
    this.closeButton = null;
  }
}
