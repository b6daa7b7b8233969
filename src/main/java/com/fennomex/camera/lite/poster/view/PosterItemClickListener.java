/*
 * Turns a tap on a poster thumbnail into a selection by reading the item index that bind stored as
 * a view tag and passing it to the holder's adapter.
 */
package com.fennomex.camera.lite.poster.view;

import android.view.View;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

class PosterItemClickListener implements View.OnClickListener {
    final PosterScrollView.PosterScrollAdapter.ViewHolder holder;

    PosterItemClickListener(PosterScrollView.PosterScrollAdapter.ViewHolder viewHolder) {
        holder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        int index = (int) v.getTag(R.id.pip_list_item_iv);
        holder.getPosterAdapter().selectPosterAt(index);
    }
}
