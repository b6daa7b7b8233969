/*
 * Orders albums by photo count, largest first.
 */
package com.fennomex.camera.lite.gallery.view;

import com.fennomex.camera.lite.gallery.picture.AlbumItem;

import java.util.Comparator;

/** Larger albums first. */
class AlbumComparator implements Comparator<AlbumItem> {
    AlbumComparator(SelectPhotoActivity activity) {
    }

    @Override
    public int compare(AlbumItem a, AlbumItem b) {
        // The arguments are swapped to sort in descending order, and Integer.compare avoids the
        // overflow a subtraction could give.
        return Integer.compare(b.getCount(), a.getCount());
    }
}
