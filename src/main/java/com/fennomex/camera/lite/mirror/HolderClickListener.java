/*
 * Forwards a click on a mirror preview to the enclosing adapter's selectItem, using the position
 * that ViewHolder.bind stored as the view's tag.
 */
package com.fennomex.camera.lite.mirror;

import android.view.View;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

class HolderClickListener implements View.OnClickListener {

  final MirrorScrollView.MirrorScrollAdapter.ViewHolder holder;

  HolderClickListener(MirrorScrollView.MirrorScrollAdapter.ViewHolder holder){
    this.holder = holder;
  }

  @Override public void onClick(View v) {
    holder.adapter.selectItem((Integer) (v.getTag(R.id.pip_list_item_iv)));
  }
}
