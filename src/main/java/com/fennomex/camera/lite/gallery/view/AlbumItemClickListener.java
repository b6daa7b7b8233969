/*
 * Handles a tap in the album list: it turns the album's sample path into its folder, stores that
 * on the dialog, reports it to the dialog's listener and then closes the dialog.
 */
package com.fennomex.camera.lite.gallery.view;

import android.view.View;
import android.widget.AdapterView;

import com.fennomex.camera.lite.gallery.picture.AlbumItem;

import java.io.File;

/** Reports the folder of the tapped album and closes the dialog. */
class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    private final SelectAlbumDialog dialog;

    AlbumItemClickListener(SelectAlbumDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AlbumItem album = dialog.albumAdapter.getAlbum(position);
        // A row without an album or path is ignored, and the dialog stays open.
        if (album == null || album.getPath() == null) {
            return;
        }
        // getParent drops the last path element, so /sdcard/DCIM/Camera/a.jpg gives
        // /sdcard/DCIM/Camera.
        dialog.selectedAlbum = new File(album.getPath()).getParent();
        if (dialog.listener != null) {
            dialog.listener.onAlbumSelected(false, dialog.selectedAlbum, dialog.selectedIndex);
        }
        dialog.dismiss();
    }
}
