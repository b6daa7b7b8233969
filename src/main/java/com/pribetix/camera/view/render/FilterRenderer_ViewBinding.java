/*
 * Binds FilterRenderer's three panel views: the constructor looks up each required view by id in
 * the source and assigns it to the target's package-private fields.
 */
package com.pribetix.camera.view.render;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class FilterRenderer_ViewBinding implements Unbinder {
  private FilterRenderer target;

  @UiThread
  public FilterRenderer_ViewBinding(FilterRenderer target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or has the wrong type, and the field name
    // is given for the error message.
    target.selectedFilterParent = Utils.findRequiredViewAsType(source, R.id.selected_filter_parent, "field 'selectedFilterParent'", LinearLayout.class);
    target.selectedFilterTitle = Utils.findRequiredViewAsType(source, R.id.selected_filter_title, "field 'selectedFilterTitle'", TextView.class);
    target.selectedFilterGroup = Utils.findRequiredViewAsType(source, R.id.selected_filter_group, "field 'selectedFilterGroup'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterRenderer target = this.target;
    // A second unbind() throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectedFilterParent = null;
    target.selectedFilterTitle = null;
    target.selectedFilterGroup = null;
  }
}
