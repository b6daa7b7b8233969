package com.fennomex.camera.lite.activites;

import android.view.View;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

/**
 * Rebuilds the chooser pager after the photo list changes. The current photo stays selected if it
 * is still in the list.
 */
class PhotoChooserUpdater implements Runnable {
    final PhotoChooser chooser;

    PhotoChooserUpdater(PhotoChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public void run() {
        // The old adapter is detached and cleared first. Later lines dereference photoAdapter, so
        // initViewPager must assign a new one.
        this.chooser.mPhotoChooserPager.setAdapter(null);
        this.chooser.photoAdapter = null;
        this.chooser.initViewPager();

        int position;
        if ((this.chooser.currentPhoto != null) && (this.chooser.photoList != null)) {
            position = this.chooser.photoList.indexOf(this.chooser.currentPhoto);
        } else {
            position = 0;
        }
        // A current photo that is no longer in the list falls back to the first page.
        if (position == -1)
            position = 0;
        if (this.chooser.photoList == null || this.chooser.photoList.size() <= 0) {
            this.chooser.mNoPhotoLayout.setVisibility(View.VISIBLE);
        } else {
            this.chooser.mNoPhotoLayout.setVisibility(View.GONE);
            // The counter uses currentIndex, not position. For example, currentIndex 2 with 5
            // photos shows "3/5".
            this.chooser.mChooserImageCount.setText(String.valueOf(1 + this.chooser.currentIndex) + "/" + String.valueOf(this.chooser.photoList.size()));
        }

        this.chooser.photoAdapter.setPhotos(this.chooser.photoList, position);
        // Mode 0 shows the generic title and mode 1 the album name. Any other mode keeps the
        // existing title.
        if (this.chooser.chooserMode == 0) {
            this.chooser.mChooserTitle.setText(this.chooser.getString(R.string.photos));
        } else if (this.chooser.chooserMode == 1) {
            this.chooser.mChooserTitle.setText(this.chooser.albumName);
        }
        this.chooser.selectPage(position);
    }
}
