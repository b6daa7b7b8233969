/*
 * Connects PrivacySettingActivity's five SLPreference fields and its two click handlers to a
 * layout root, then removes those connections. The constructor finds each required view by id,
 * casts it to SLPreference, and sets listener objects on the data-permission and clear-cookie
 * views, keeping both views so unbind can clear them. unbind nulls target first, clears the fields
 * and listeners, and throws if it is called a second time.
 */
package com.fennomex.camera.lite.activites;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.views.SLPreference;

public class PrivacySettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between the constructor and the first unbind.
   */
  private PrivacySettingActivity target;

  private View dataPermissionView;

  private View clearCookieView;

  @UiThread
  public PrivacySettingActivity_ViewBinding(final PrivacySettingActivity target, View source) {
    this.target = target;

    View view;
    // The data-permission view serves as both a field and a click target, so it is fetched once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.preference_data_permission, "field 'mDataPermission' and method 'onDataPermissionClick'");
    target.mDataPermission = Utils.castView(view, R.id.preference_data_permission, "field 'mDataPermission'", SLPreference.class);
    dataPermissionView = view;
    view.setOnClickListener(new PrivacyDataPermissionClickListener(this, target));
    target.mUserExperience = Utils.findRequiredViewAsType(source, R.id.preference_user_experience, "field 'mUserExperience'", SLPreference.class);
    target.mPersonalizedContent = Utils.findRequiredViewAsType(source, R.id.preference_personalized_content, "field 'mPersonalizedContent'", SLPreference.class);
    target.mPersonalizedAd = Utils.findRequiredViewAsType(source, R.id.preference_personalized_ad, "field 'mPersonalizedAd'", SLPreference.class);
    target.mUploadCrash = Utils.findRequiredViewAsType(source, R.id.preference_upload_crash, "field 'mUploadCrash'", SLPreference.class);
    // The clear-cookie view is a click target only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.preference_clear_cookie, "method 'onClearCookieClick'");
    clearCookieView = view;
    view.setOnClickListener(new PrivacyClearCookieClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacySettingActivity target = this.target;
    // Throws IllegalStateException on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDataPermission = null;
    target.mUserExperience = null;
    target.mPersonalizedContent = null;
    target.mPersonalizedAd = null;
    target.mUploadCrash = null;

    // Only these two views got click listeners, so only these two are cleared.
    dataPermissionView.setOnClickListener(null);
    dataPermissionView = null;
    clearCookieView.setOnClickListener(null);
    clearCookieView = null;
  }
}
