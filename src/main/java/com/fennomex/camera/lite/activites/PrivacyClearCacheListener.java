/*
 * Handles the clear-cache confirmation dialog. Confirming calls s.b().a() and then shows a short
 * toast with the privacy clear hint; cancelling does nothing.
 */
package com.fennomex.camera.lite.activites;

import android.widget.Toast;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.widget.ConfirmDialog;

import org.solrirel.libexportedwebview.b.s;

class PrivacyClearCacheListener implements ConfirmDialog.Listener {

    final PrivacySettingActivity activity;

    PrivacyClearCacheListener(PrivacySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(int which) {
    }

    @Override
    public void onConfirm(int which) {
        s.b().a();
        // The toast is shown as soon as the call above returns, without checking any outcome.
        Toast.makeText(this.activity, this.activity.getResources().getString(R.string.privacy_clear_hint), Toast.LENGTH_SHORT).show();
    }
}
