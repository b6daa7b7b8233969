/*
 * Decodes downscaled bitmaps of up to two of PhotoManager's new photos and returns them as a list
 * for the new-photos banner.
 */
package com.fennomex.camera.lite.gallery.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fennomex.camera.lite.gallery.picture.Picture;
import com.fennomex.camera.lite.gallery.picture.PhotoManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Decodes small thumbnails of the first two new photos for the new-photos banner. */
class PhotosLoadCallable implements Callable<Object> {
    PhotosLoadCallable(PhotosFragment fragment) {
    }

    @Override
    public Object call() {
        List<Bitmap> images = new ArrayList<>();
        for (Picture p : PhotoManager.getInstance().getNewPhotos()) {
            // Stops after two decoded bitmaps. Files that fail to decode do not count, so later
            // photos take their place.
            if (images.size() == 2) {
                break;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass reads only the dimensions and allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(p.getPath(), options);
            // The larger side is divided by 160, with a minimum of 1: a 4000x3000 photo gives 25,
            // which the decoder may round down to a power of two. An unreadable file reports -1
            // sizes, which gives 1.
            options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 160);
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(p.getPath(), options);
            if (bitmap != null) {
                images.add(bitmap);
            }
        }
        return images;
    }
}
