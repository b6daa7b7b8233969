/*
 * Queries the pictures the preview screen should show, chosen by the activity's sourceType,
 * reduces them to file paths, stores them in photoPaths and asks the activity to refresh. It reads
 * sourceType and bucketId and replaces photoPaths as a whole, so the refresh sees the complete new
 * list.
 */
package com.fennomex.camera.lite.gallery.view;

import android.os.Environment;
import android.provider.MediaStore;

import com.fennomex.camera.lite.gallery.picture.ExtraPhotoLoader;
import com.fennomex.camera.lite.gallery.picture.Picture;

import java.util.ArrayList;
import java.util.List;

/** Lists the paths to preview (camera folder, one album or all pictures) and refreshes the pager. */
class ImageListLoader implements Runnable {
    private final PhotoPreviewActivity activity;

    ImageListLoader(PhotoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List<Picture> pictures;
        // Source 1 is one bucket by its id, 2 is every picture, and any other value means the
        // pictures under the public DCIM folder.
        if (activity.sourceType == 1) {
            pictures = ExtraPhotoLoader.loadBucketPictures(activity, activity.bucketId);
        } else if (activity.sourceType == 2) {
            pictures = ExtraPhotoLoader.query(activity, null, null);
        } else {
            String dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
            // The trailing /% pattern matches files at any depth below DCIM, for example
            // .../DCIM/Camera/a.jpg, but not DCIM itself.
            pictures = ExtraPhotoLoader.query(activity, MediaStore.Images.Media.DATA + " LIKE ?", new String[]{dcim + "/%"});
        }
        List<String> paths = new ArrayList<>();
        for (Picture p : pictures) {
            paths.add(p.getPath());
        }
        activity.photoPaths = paths;
        activity.notifyDataChanged();
    }
}
