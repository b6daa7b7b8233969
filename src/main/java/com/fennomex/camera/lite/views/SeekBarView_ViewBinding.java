/*
 * ButterKnife binding for SeekBarView: the constructor finds the readout, title and seek bar under
 * source and assigns them to the target's package-visible fields, and unbind sets them back to
 * null.
 */
package com.fennomex.camera.lite.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class SeekBarView_ViewBinding implements Unbinder {
  private SeekBarView target;

  @UiThread
  public SeekBarView_ViewBinding(SeekBarView target, View source) {
    this.target = target;

    target.progressCount = Utils.findRequiredViewAsType(source, R.id.progressCount, "field 'progressCount'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    // findRequiredViewAsType fails if the id is absent or the view found is not an AceSeekbar.
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", AceSeekbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeekBarView target = this.target;
    // unbind may run only once per binding, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressCount = null;
    target.title = null;
    target.seekbar = null;
  }
}
