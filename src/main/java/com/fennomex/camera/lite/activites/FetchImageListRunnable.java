/*
 * Fills a PhotoChooser's path list and start position, then asks it to show them. Results are
 * written straight into the chooser's imagePaths and currentPosition fields, which showImageList
 * then reads.
 */
package com.fennomex.camera.lite.activites;

import com.fennomex.camera.lite.gallery.picture.ExtraPhotoLoader;
import com.fennomex.camera.lite.gallery.picture.Picture;

import java.util.ArrayList;
import java.util.List;

/** Lists the library's pictures, or the chosen album's, then shows them. */
class FetchImageListRunnable implements Runnable {
    private final PhotoChooser chooser;

    FetchImageListRunnable(PhotoChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public void run() {
        List<Picture> pictures;
        // sourceType 1 means one album, chosen by bucketId; any other value lists every picture
        // with no filter.
        if (chooser.sourceType == 1) {
            pictures = ExtraPhotoLoader.loadBucketPictures(chooser, chooser.bucketId);
        } else {
            pictures = ExtraPhotoLoader.query(chooser, null, null);
        }
        List<String> paths = new ArrayList<>();
        for (Picture p : pictures) {
            paths.add(p.getPath());
        }
        chooser.imagePaths = paths;
        if (chooser.imagePath != null) {
            // indexOf gives -1 when the preselected path is not in the list, so Math.max falls
            // back to the first picture, while a path at index 3 keeps 3. When imagePath is null,
            // currentPosition is left unchanged.
            chooser.currentPosition = Math.max(0, paths.indexOf(chooser.imagePath));
        }
        chooser.showImageList();
    }
}
