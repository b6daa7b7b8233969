/*
 * Wires MirrorScrollView's fields and button handlers by id. The constructor looks up the list and
 * the bottom container, then attaches click listeners to the close and save views and keeps those
 * views so unbind can detach them. unbind clears the target's fields and both listeners; a second
 * call throws IllegalStateException because target is already null.
 */
package com.fennomex.camera.lite.mirror;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class MirrorScrollView_ViewBinding implements Unbinder {
  private MirrorScrollView target;

  private View closeView;

  private View saveView;

  @UiThread
  public MirrorScrollView_ViewBinding(MirrorScrollView target, View source) {
    this.target = target;

    View view;
    // These are findRequired lookups, so a layout missing one of these ids fails here rather than
    // leaving a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    target.bottomActionContainer = Utils.findRequiredViewAsType(source, R.id.edit_control_individual, "field 'bottomActionContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_individual_close, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new CloseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.edit_individual_save, "method 'onSave'");
    saveView = view;
    view.setOnClickListener(new SaveClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MirrorScrollView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.bottomActionContainer = null;

    closeView.setOnClickListener(null);
    closeView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
