/*
 * Binding helper that ButterKnife uses for HomeTitleBar: the constructor looks up each annotated
 * view by id inside the source view and assigns it to the matching field, and unbind clears those
 * fields again.
 */
package com.fennomex.camera.lite.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.credit.ui.widget.CoinsAmountView;

public class HomeTitleBar_ViewBinding implements Unbinder {
  private HomeTitleBar target;

  @UiThread
  public HomeTitleBar_ViewBinding(HomeTitleBar target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type throws, and the quoted
    // field description appears in the error message.
    target.mSettingView = Utils.findRequiredViewAsType(source, R.id.home_setting, "field 'mSettingView'", ImageView.class);
    target.mHomeStoreView = Utils.findRequiredViewAsType(source, R.id.home_store_iv, "field 'mHomeStoreView'", ImageView.class);
    target.mHomeStoreRed = Utils.findRequiredViewAsType(source, R.id.home_store_red_iv, "field 'mHomeStoreRed'", ImageView.class);
    target.mAmountView = Utils.findRequiredViewAsType(source, R.id.coins_amount_view, "field 'mAmountView'", CoinsAmountView.class);
    target.mMemberEntrance = Utils.findRequiredView(source, R.id.member_entrance, "field 'mMemberEntrance'");
    target.mMemberGuideEntrance = Utils.findRequiredView(source, R.id.member_guide_entrance, "field 'mMemberGuideEntrance'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTitleBar target = this.target;
    // Unbinding twice throws; the target reference is cleared first so this instance cannot unbind
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSettingView = null;
    target.mHomeStoreView = null;
    target.mHomeStoreRed = null;
    target.mAmountView = null;
    target.mMemberEntrance = null;
    target.mMemberGuideEntrance = null;
  }
}
