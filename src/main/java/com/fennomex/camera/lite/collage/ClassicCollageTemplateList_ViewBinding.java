/*
 * Connects ClassicCollageTemplateList to its inflated layout for ButterKnife. The constructor
 * looks up the RecyclerView into the target's field and puts a debouncing click listener on the
 * done button that calls onClickDoneButton; unbind undoes both. Both lookups are required, so a
 * layout without either id fails when the binding is created, not later.
 */
package com.fennomex.camera.lite.collage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class ClassicCollageTemplateList_ViewBinding implements Unbinder {
  private ClassicCollageTemplateList target;

  private View viewDoneButton;

  @UiThread
  public ClassicCollageTemplateList_ViewBinding(final ClassicCollageTemplateList target,
      View source) {
    this.target = target;

    View view;
    target.gridSelectorList = Utils.findRequiredViewAsType(source, R.id.grid_selector_list, "field 'gridSelectorList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.done_button, "method 'onClickDoneButton'");
    viewDoneButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDoneButton();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ClassicCollageTemplateList target = this.target;
    // The first call clears target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridSelectorList = null;

    viewDoneButton.setOnClickListener(null);
    viewDoneButton = null;
  }
}
