package com.fennomex.camera.lite.gallery.adapter;

import java.util.ArrayList;

/** Album names listed first in the album grid, in this order. */
class PinnedAlbumNames extends ArrayList<String> {
    PinnedAlbumNames() {
        add("Camera");
        add("Screenshots");
        add("Download");
    }
}
