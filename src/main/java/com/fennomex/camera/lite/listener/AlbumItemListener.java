/*
 * Tap and long-press on an album item, given its list position.
 */
package com.fennomex.camera.lite.listener;

import android.view.View;

public interface AlbumItemListener {
    void onItemClick(View view, int position);

    boolean onItemLongClick(View view, int position);
}
