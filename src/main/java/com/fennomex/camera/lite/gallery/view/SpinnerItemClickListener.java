package com.fennomex.camera.lite.gallery.view;

import android.view.View;
import android.widget.AdapterView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.gallery.adapter.SelectPhotoAdapter;
import com.fennomex.camera.lite.gallery.picture.AlbumItem;

import java.util.List;
import java.util.Map;

/**
 * Switches the gallery content when an album is picked from the list.
 */
class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
    final SelectPhotoActivity activity;

    SpinnerItemClickListener(SelectPhotoActivity paramSelectPhotoActivity) {
        this.activity = paramSelectPhotoActivity;
    }

    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        List<Map<String, Object>> localList = this.activity.albumItems;
        // Out-of-range positions are ignored. The same index is then used in albumList, so both
        // lists must stay in the same order.
        if ((localList == null) || (localList.size() == 0) || (paramInt >= this.activity.albumItems.size())
                || (paramInt >= this.activity.albumList.size())) {
            return;
        }

        String str = (String) this.activity.albumItems.get(paramInt).get("name");
        AlbumItem localAlbumItem = this.activity.albumList.get(paramInt);
        this.activity.currentAlbum = localAlbumItem;
        // The all-photos view needs both the localized title and album type 273.
        if ((str.equalsIgnoreCase(this.activity.getString(R.string.all_photos))) && (localAlbumItem.getAlbumType() == 273)) {
            this.activity.photoAdapter.setSource(SelectPhotoAdapter.DataType.ALL, 0L);
            this.activity.mSpinner.setText(this.activity.getString(R.string.all_photos));
            this.activity.hideAlbumList();
            this.activity.allPictureMode = true;
        } else {
            // The index is checked against albumList too, since it may differ in size from
            // albumItems.
            if ((paramInt < 0) || (paramInt >= this.activity.albumList.size())) {
                return;
            }
            AlbumItem localAlbumItem2 = this.activity.albumList.get(paramInt);
            if ((this.activity.photoAdapter != null) && (localAlbumItem2 != null)) {
                this.activity.photoAdapter.setSource(SelectPhotoAdapter.DataType.ALBUM, localAlbumItem2.getId());
                this.activity.mSpinner.setText(localAlbumItem2.getName());
                this.activity.hideAlbumList();
                // Whenever a single album is shown, allPictureMode is false and albumId holds that
                // album.
                this.activity.allPictureMode = false;
                this.activity.albumId = localAlbumItem2.getId();
            }
        }
    }
}
