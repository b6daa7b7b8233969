/*
 * Takes whatever bitmap the photo view shows, saves it through BitmapSaver during the click and
 * tells the user the outcome by toast.
 */
package com.fennomex.camera.lite.faceswap;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.model.saver.BitmapSaver;

import java.io.IOException;

/** Saves the swapped photo to the photo folder. */
class NextClickListener implements View.OnClickListener {
    final FaceSwapEditActivity activity;

    NextClickListener(FaceSwapEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Drawable drawable = ((ImageView) activity.findViewById(R.id.displayView)).getDrawable();
        // A null or non-bitmap drawable means there is nothing to save, so the tap does nothing.
        if (!(drawable instanceof BitmapDrawable)) {
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        try {
            // The save runs on the main thread inside the click; an IOException shows the failure
            // toast instead of the success one.
            new BitmapSaver(activity, null, null, bitmap, false).save();
            Toast.makeText(activity, R.string.save_success, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(activity, R.string.save_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
