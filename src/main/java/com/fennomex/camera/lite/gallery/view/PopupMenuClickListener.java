/*
 * Handles taps on the detail screen's popup menu. It first dismisses the popup if one is open,
 * then dispatches on the tapped view's id. Rename opens a SnippetEditDialog built from the
 * activity and the rename string. Save-as looks up the current path in the album and hands the
 * found Picture to AlbumOperator.saveAs.
 */
package com.fennomex.camera.lite.gallery.view;

import android.view.View;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.gallery.picture.AlbumManager;
import com.fennomex.camera.lite.gallery.picture.AlbumOperator;
import com.fennomex.camera.lite.gallery.picture.Picture;

class PopupMenuClickListener implements View.OnClickListener {
    final ImageDetailActivity activity;

    PopupMenuClickListener(ImageDetailActivity paramImageDetailActivity) {
        this.activity = paramImageDetailActivity;
    }

    public void onClick(View paramView) {
        if (this.activity.popupWindow != null) {
            this.activity.popupWindow.dismiss();
        }

        // Ids other than these two menu entries are ignored.
        switch (paramView.getId()) {
            case R.id.popup_rename:
                new SnippetEditDialog(this.activity, R.style.ActivityDialogStyle, this.activity, this.activity.getString(R.string.gallery_rename)).show();
                break;
            case R.id.popup_saveas:
                // Save-as proceeds only when isAdAllowed returns false; an empty path, or a path
                // with no matching Picture, ends the click with no effect.
                if (!this.activity.isAdAllowed()) {
                    String picPath = this.activity.getCurrentPath();
                    if (!picPath.isEmpty()) {
                        Picture picture = AlbumManager.getInstance().findPicture(picPath);
                        if (picture != null) AlbumOperator.saveAs(picture, this.activity, R.string.gallery_saveas);
                    }
                }
                break;
        }
    }
}
