/*
 * ButterKnife-style binding that finds the four action buttons inside a PhotoBottomControl and
 * routes their clicks to its handler methods. The constructor runs once the layout has been
 * inflated into that control. unbind detaches the listeners and drops the references, and may be
 * called only once.
 */
package com.fennomex.camera.lite.gallery.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class PhotoBottomControl_ViewBinding implements Unbinder {
  private PhotoBottomControl target;

  /**
   * The views are kept so that unbind can remove their listeners.
   */
  private View shareButton;
  private View cutButton;
  private View copyButton;
  private View deleteButton;

  @UiThread
  public PhotoBottomControl_ViewBinding(final PhotoBottomControl target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from the layout and uses the description text
    // in the error message.
    shareButton = Utils.findRequiredView(source, R.id.gallery_share, "method 'onShareButtonClick'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, on top of the
    // ClickUtils checks inside the handlers.
    shareButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onShareButtonClick();
      }
    });
    cutButton = Utils.findRequiredView(source, R.id.gallery_cut, "method 'onCutButtonClick'");
    cutButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCutButtonClick();
      }
    });
    copyButton = Utils.findRequiredView(source, R.id.gallery_copy, "method 'onCopyButtonClick'");
    copyButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCopyButtonClick();
      }
    });
    deleteButton = Utils.findRequiredView(source, R.id.gallery_delete, "method 'onDeleteButtonClick'");
    deleteButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onDeleteButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners stops the views from keeping the control reachable through these
    // callbacks.
    shareButton.setOnClickListener(null);
    shareButton = null;
    cutButton.setOnClickListener(null);
    cutButton = null;
    copyButton.setOnClickListener(null);
    copyButton = null;
    deleteButton.setOnClickListener(null);
    deleteButton = null;
  }
}
