/*
 * A Bolts continuation that runs once a task yields a list of bitmaps. When PhotoManager holds new
 * photos, it shows a banner on PhotosFragment with a count title, worded for one photo or several,
 * and up to two thumbnails. It returns true whether or not the banner is shown.
 */
package com.fennomex.camera.lite.gallery.view;

import android.graphics.Bitmap;
import android.view.View;

import bolts.Continuation;
import bolts.Task;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.gallery.picture.Picture;
import com.fennomex.camera.lite.gallery.picture.PhotoManager;

import java.util.List;

class PhotosLoadContinuation implements Continuation<Object, Boolean> {

    final PhotosFragment fragment;

    PhotosLoadContinuation(PhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Boolean then(Task<Object> task) throws Exception {
        // The task result must be a List of Bitmap; the cast is unchecked.
        List<Bitmap> images = (List<Bitmap>) task.getResult();
        List<Picture> photoList = PhotoManager.getInstance().getNewPhotos();
        if (photoList != null && photoList.size() > 0) {
            int size = PhotoManager.getInstance().getNewPhotos().size();

            String strTipTitle;
            // Three new photos format the plural title with 3; exactly one photo uses the single
            // title.
            if (size > 1) {
                strTipTitle = String.format(fragment.getContext().getString(
                        R.string.gallery_photo_found_title), size);
            } else {
                strTipTitle = String.format(fragment.getContext().getString(
                        R.string.gallery_photo_found_title_single), size);
            }
            // Both thumbnails are reset to the placeholder first, so a view that no image covers
            // keeps no old bitmap.
            fragment.mNewPhoto1.setImageBitmap(fragment.placeholderBitmap);
            fragment.mNewPhoto2.setImageBitmap(fragment.placeholderBitmap);
            // The first bitmap goes to mNewPhoto2 and the second to mNewPhoto1; any further
            // bitmaps are ignored.
            if (images.size() > 1) {
                fragment.mNewPhoto2.setImageBitmap(images.get(0));
                fragment.mNewPhoto1.setImageBitmap(images.get(1));
            } else if (images.size() == 1) {
                fragment.mNewPhoto2.setImageBitmap(images.get(0));
            }
            fragment.mNewPhotosTitle.setText(strTipTitle);
            fragment.mNewPhotos.setVisibility(View.VISIBLE);
        }
        return true;
    }
}
