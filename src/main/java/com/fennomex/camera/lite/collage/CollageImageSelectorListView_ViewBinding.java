/*
 * Binds CollageImageSelectorListView to its inflated layout for ButterKnife. The constructor
 * assigns the message text, the RecyclerView and the done button to the target's fields and puts a
 * debouncing listener on the button that calls onClickDone; unbind clears them again. The done
 * button is looked up once as a plain View and then cast, so one object serves as both the field
 * and the click source.
 */
package com.fennomex.camera.lite.collage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class CollageImageSelectorListView_ViewBinding implements Unbinder {
  private CollageImageSelectorListView target;

  private View viewDoneButton;

  @UiThread
  public CollageImageSelectorListView_ViewBinding(final CollageImageSelectorListView target,
      View source) {
    this.target = target;

    View view;
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.imageSelectorList = Utils.findRequiredViewAsType(source, R.id.image_selector_list, "field 'imageSelectorList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.done_button, "field 'doneButton' and method 'onClickDone'");
    // castView fails with the quoted field description if the done view is not a TextView.
    target.doneButton = Utils.castView(view, R.id.done_button, "field 'doneButton'", TextView.class);
    viewDoneButton = view;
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
    CollageImageSelectorListView target = this.target;
    // The first call clears target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
    target.imageSelectorList = null;
    target.doneButton = null;

    viewDoneButton.setOnClickListener(null);
    viewDoneButton = null;
  }
}
