/*
 * Shows the face-swap introduction dialog at most once, tracked by a flag in the "faceswap"
 * preferences, and calls the dismiss listener either when the dialog closes or at once when it was
 * shown before.
 */
package com.fennomex.camera.lite.faceswap.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

/** The face-swap introduction, shown once; the camera's hints appear when it is dismissed. */
public class FaceSwapLoader {
    public static void show(Activity activity, String fromSource, DialogInterface.OnDismissListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        android.content.SharedPreferences prefs = activity.getSharedPreferences("faceswap", Context.MODE_PRIVATE);
        if (prefs.getBoolean("intro_shown", false)) {
            // Already shown: the listener runs at once with a null dialog and nothing appears.
            listener.onDismiss(null);
            return;
        }
        // The flag is saved before the dialog appears, so later calls skip it even if this one is
        // closed straight away.
        prefs.edit().putBoolean("intro_shown", true).apply();
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.face_swap_title)
                .setMessage(R.string.face_swap_guid_title)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.setOnDismissListener(listener);
        dialog.show();
    }
}
