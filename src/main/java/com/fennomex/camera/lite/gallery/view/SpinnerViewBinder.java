/*
 * Lets a SimpleAdapter show album thumbnails. When the value bound to the spinner image view is a
 * Bitmap, it is set directly and true tells the adapter the view is handled. For any other view or
 * value it returns false, so the adapter's default binding applies.
 */
package com.fennomex.camera.lite.gallery.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

class SpinnerViewBinder implements SimpleAdapter.ViewBinder {
    final AlbumListRevealTask adapter;

    SpinnerViewBinder(AlbumListRevealTask paramAlbumListRevealTask) {
        this.adapter = paramAlbumListRevealTask;
    }

    public boolean setViewValue(View paramView, Object paramObject, String paramString) {
        boolean bool = true;
        if ((paramView instanceof ImageView) && (paramView.getId() == R.id.spniner_image) && ((paramObject instanceof Bitmap))) {
            ((ImageView) paramView).setImageBitmap((Bitmap) paramObject);
        } else {
            bool = false;
        }

        return bool;
    }
}
