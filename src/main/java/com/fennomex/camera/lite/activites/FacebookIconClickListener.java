/*
 * Forwards a click on the bound view to SettingActivity's on_facebook_icon_click, after
 * DebouncingOnClickListener has filtered out rapid repeated clicks; the clicked view itself is not
 * used.
 */
package com.fennomex.camera.lite.activites;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FacebookIconClickListener extends DebouncingOnClickListener {
  final SettingActivity_ViewBinding binding;

  final SettingActivity target;

  FacebookIconClickListener(SettingActivity_ViewBinding binding, SettingActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.on_facebook_icon_click();
  }
}
