/*
 * Rebuilds the photo chooser's pager as a Runnable that reads and writes the chooser's fields
 * directly. It drops the old adapter and has initViewPager create a new one. It then picks a start
 * page from the saved image path and toggles the empty-photo layout and the counter. Finally it
 * loads the images into the new adapter, sets the title from sourceType and selects the start
 * page.
 */
package com.fennomex.camera.lite.activites;

import android.view.View;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

class PhotoChooserUpdater implements Runnable {
    final PhotoChooser chooser;

    PhotoChooserUpdater(PhotoChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public void run() {
        // The old adapter is detached and cleared first. Later lines dereference adapter, so
        // initViewPager must assign a new one.
        this.chooser.mPhotoChooserPager.setAdapter(null);
        this.chooser.adapter = null;
        this.chooser.initViewPager();

        // The start page is the index of imagePath in imagePaths. If either value is null, or the
        // path is not in the list (indexOf gives -1), the page falls back to 0.
        int position;
        if ((this.chooser.imagePath != null) && (this.chooser.imagePaths != null)) {
            position = this.chooser.imagePaths.indexOf(this.chooser.imagePath);
        } else {
            position = 0;
        }
        if (position == -1)
            position = 0;
        if (this.chooser.imagePaths == null || this.chooser.imagePaths.size() <= 0) {
            this.chooser.mNoPhotoLayout.setVisibility(View.VISIBLE);
        } else {
            this.chooser.mNoPhotoLayout.setVisibility(View.GONE);
            // The counter uses currentPosition, not position. For example, currentPosition 2 with 5
            // photos shows "3/5".
            this.chooser.mChooserImageCount.setText(String.valueOf(1 + this.chooser.currentPosition) + "/" + String.valueOf(this.chooser.imagePaths.size()));
        }

        this.chooser.adapter.setImages(this.chooser.imagePaths, position);
        // A sourceType of 0 shows the fixed photos title and 1 shows the bucket name; any other
        // value leaves the title as it was.
        if (this.chooser.sourceType == 0) {
            this.chooser.mChooserTitle.setText(this.chooser.getString(R.string.photos));
        } else if (this.chooser.sourceType == 1) {
            this.chooser.mChooserTitle.setText(this.chooser.bucketName);
        }
        this.chooser.selectPage(position);
    }
}
