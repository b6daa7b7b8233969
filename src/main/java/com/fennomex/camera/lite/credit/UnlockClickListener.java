/*
 * When the unlock dialog's button is pressed, the dialog is closed first. The click is then logged
 * with the source and scene name, and the resource's UnlockResourceListener is asked to unlock. A
 * ResourceLockedException thrown by that listener is logged as a warning and not rethrown, so the
 * resource just stays locked.
 */
package com.fennomex.camera.lite.credit;

import android.app.Activity;
import android.util.Log;

import com.fennomex.camera.lite.credit.ui.widget.UnlockDialog;
import com.fennomex.camera.lite.store.exception.ResourceLockedException;

/** Unlock button: hands over to the resource's listener, which pays and unlocks or stays locked. */
final class UnlockClickListener implements UnlockDialog.OnUnlockListener {
    private final CreditManager.ConsumeScene scene;
    private final Activity activity;
    private final String fromSource;
    private final CreditManager.UnlockResourceListener listener;

    UnlockClickListener(CreditManager.ConsumeScene scene, Activity activity, String fromSource,
                        CreditManager.UnlockResourceListener listener) {
        this.scene = scene;
        this.activity = activity;
        this.fromSource = fromSource;
        this.listener = listener;
    }

    @Override
    public void onUnlock(UnlockDialog dialog) {
        dialog.dismiss();
        FontListAdapter.instance.getAnalytics().logEvent("unlock_click", fromSource, scene.name());
        try {
            // Skipped when no listener was given or the activity is finishing. The dialog is
            // already dismissed either way.
            if (listener != null && !activity.isFinishing()) listener.onUnlockResource();
        } catch (ResourceLockedException e) {
            Log.w("UnlockClickListener", "still locked", e);
        }
    }
}
