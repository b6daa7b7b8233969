/*
 * Puts a finished bitmap into the editor's photo view and closes the dialog tagged "savingdialog"
 * if it is present.
 */
package com.fennomex.camera.lite.faceswap;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

import java.util.concurrent.Callable;

/** Shows the swapped photo and closes the loading dialog. */
class FaceSwapEditReplaceFaceTask implements Callable<Void> {
    final FaceSwapEditActivity activity;
    final Bitmap bitmap;

    FaceSwapEditReplaceFaceTask(FaceSwapEditActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public Void call() {
        // A finishing activity is left alone, so neither the view nor the dialog is touched.
        if (activity.isFinishing()) {
            return null;
        }
        ((ImageView) activity.findViewById(R.id.displayView)).setImageBitmap(bitmap);
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("savingdialog");
        // Allowing state loss lets the dialog close even after the activity has saved its state.
        if (dialog instanceof DialogFragment) {
            ((DialogFragment) dialog).dismissAllowingStateLoss();
        }
        return null;
    }
}
