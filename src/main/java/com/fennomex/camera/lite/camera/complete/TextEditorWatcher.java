package com.fennomex.camera.lite.camera.complete;

import android.widget.CompoundButton;

import com.fennomex.camera.lite.utils.AppPreferences;

/** The "auto save" box on the complete page: on, the photo it saved stays when the page is left. */
class TextEditorWatcher implements CompoundButton.OnCheckedChangeListener {
    final CameraCompleteFragment fragment;

    TextEditorWatcher(CameraCompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppPreferences.getInstance().putBoolean("auto_save", isChecked);
    }
}
