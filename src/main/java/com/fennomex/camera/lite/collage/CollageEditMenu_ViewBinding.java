/*
 * Binds CollageEditMenu to its inflated layout for ButterKnife. The constructor fills the target's
 * view fields by id and puts debouncing click listeners on eight buttons, each calling the
 * matching menu method. Three of those buttons (border, background, grid) are also stored in
 * target fields. Private fields keep every clicked view so unbind can detach its listener, and
 * unbind clears both the target's fields and these references. Every lookup is required, so a
 * layout missing any of these ids fails when the binding is created.
 */
package com.fennomex.camera.lite.collage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class CollageEditMenu_ViewBinding implements Unbinder {
  private CollageEditMenu target;

  private View viewBorderButton;

  private View viewBackgroundButton;

  private View viewGridButton;

  private View viewTextButton;

  private View viewStickerButton;

  private View viewClose;

  private View viewSave;

  private View viewDone;

  /**
   * When CollageEditMenu calls ButterKnife.bind(this), the menu itself is both target and source.
   */
  @UiThread
  public CollageEditMenu_ViewBinding(final CollageEditMenu target, View source) {
    this.target = target;

    View view;
    target.mainMenu = Utils.findRequiredView(source, R.id.main_menu, "field 'mainMenu'");
    target.borderMenu = Utils.findRequiredView(source, R.id.border_menu, "field 'borderMenu'");
    // findRequiredViewAsType also checks the view's class and fails with the quoted field
    // description if the id resolves to something other than a SeekBar.
    target.borderSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar_border, "field 'borderSeekBar'", SeekBar.class);
    target.roundCornerSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar_round_corner, "field 'roundCornerSeekBar'", SeekBar.class);
    target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.button_container, "field 'buttonContainer'", LinearLayout.class);
    // One lookup serves both the field and the click binding, so the same view object is stored in
    // the target and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.border_button, "field 'buttonBorder' and method 'onClickBorderButton'");
    target.buttonBorder = view;
    viewBorderButton = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so a quick double tap does not call the menu method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBorderButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.background_button, "field 'backgroundButton' and method 'onClickBackgroundButton'");
    target.backgroundButton = view;
    viewBackgroundButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBackgroundButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.grid_button, "field 'gridButton' and method 'onClickGridButton'");
    target.gridButton = view;
    viewGridButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGridButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.collage_text_button, "method 'onClickTextButton'");
    viewTextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTextButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.sticker_button, "method 'onClickStickerButton'");
    viewStickerButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickStickerButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClickClose'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose();
      }
    });
    // The save button is wired to the method named just onClick in CollageEditMenu.
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.done, "method 'onClickDone'");
    viewDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDone();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    CollageEditMenu target = this.target;
    // Clearing target marks the binding as used up, so unbind works once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainMenu = null;
    target.borderMenu = null;
    target.borderSeekBar = null;
    target.roundCornerSeekBar = null;
    target.buttonContainer = null;
    target.buttonBorder = null;
    target.backgroundButton = null;
    target.gridButton = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the menu.
    viewBorderButton.setOnClickListener(null);
    viewBorderButton = null;
    viewBackgroundButton.setOnClickListener(null);
    viewBackgroundButton = null;
    viewGridButton.setOnClickListener(null);
    viewGridButton = null;
    viewTextButton.setOnClickListener(null);
    viewTextButton = null;
    viewStickerButton.setOnClickListener(null);
    viewStickerButton = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewDone.setOnClickListener(null);
    viewDone = null;
  }
}
