/*
 * Switches the photo picker's source when an album is picked from the dropdown list. albumItems
 * and albumList are read at the same position: the name comes from the first and the AlbumItem
 * from the second. Picking the all-photos entry sets the adapter to ALL; any other entry sets it
 * to that album's id and records the id on the activity. In both cases the spinner label is
 * updated and the list is hidden.
 */
package com.fennomex.camera.lite.gallery.view;

import android.view.View;
import android.widget.AdapterView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.gallery.adapter.SelectPhotoAdapter;
import com.fennomex.camera.lite.gallery.picture.AlbumItem;

import java.util.List;
import java.util.Map;

class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
    final SelectPhotoActivity activity;

    SpinnerItemClickListener(SelectPhotoActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<Map<String, Object>> albumItems = this.activity.albumItems;
        // Positions past the end of either list are ignored, so a click after the lists change
        // size does nothing.
        if ((albumItems == null) || (albumItems.size() == 0) || (position >= this.activity.albumItems.size())
                || (position >= this.activity.albumList.size())) {
            return;
        }

        String albumName = (String) this.activity.albumItems.get(position).get("name");
        AlbumItem pickedAlbum = this.activity.albumList.get(position);
        this.activity.currentAlbum = pickedAlbum;
        // All-photos mode needs both a case-insensitive name match and this album type; a matching
        // name with another type falls through to the single-album branch.
        if ((albumName.equalsIgnoreCase(this.activity.getString(R.string.all_photos))) && (pickedAlbum.getAlbumType() == 273)) {
            this.activity.photoAdapter.setSource(SelectPhotoAdapter.DataType.ALL, 0L);
            this.activity.mSpinner.setText(this.activity.getString(R.string.all_photos));
            this.activity.hideAlbumList();
            this.activity.allPictureMode = true;
        } else {
            if ((position < 0) || (position >= this.activity.albumList.size())) {
                return;
            }
            AlbumItem selectedAlbum = this.activity.albumList.get(position);
            // With no adapter or a null entry, only currentAlbum has changed.
            if ((this.activity.photoAdapter != null) && (selectedAlbum != null)) {
                this.activity.photoAdapter.setSource(SelectPhotoAdapter.DataType.ALBUM, selectedAlbum.getId());
                this.activity.mSpinner.setText(selectedAlbum.getName());
                this.activity.hideAlbumList();
                this.activity.allPictureMode = false;
                this.activity.albumId = selectedAlbum.getId();
            }
        }
    }
}
