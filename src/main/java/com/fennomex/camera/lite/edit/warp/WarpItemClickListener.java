/*
 * Click listener shared by adapter rows: when the adapter is clickable, it reads the row position
 * stored in the tapped image's tag and selects that row.
 */
package com.fennomex.camera.lite.edit.warp;

import android.view.View;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

class WarpItemClickListener implements View.OnClickListener {

    final WarpAdapter adapter;

    WarpItemClickListener(WarpAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.clickable) {
            adapter.selectItem((Integer) v.getTag(R.id.pip_list_item_iv));
        }
    }
}
