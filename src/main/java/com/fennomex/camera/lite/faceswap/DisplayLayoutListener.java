package com.fennomex.camera.lite.faceswap;

import android.graphics.Bitmap;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

/** Once the photo view is laid out, it shows the photo being edited (if nothing else yet). */
class DisplayLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final FaceSwapEditActivity activity;

    DisplayLayoutListener(FaceSwapEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        ImageView display = activity.findViewById(R.id.displayView);
        display.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        Bitmap bitmap = FaceSwapBitmapHolder.getBitmap();
        if (display.getDrawable() == null && bitmap != null && !bitmap.isRecycled()) {
            display.setImageBitmap(bitmap);
        }
    }
}
