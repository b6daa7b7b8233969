package com.fennomex.camera.lite.store.adapter;

import android.view.View;

import com.fennomex.camera.lite.store.data.material.bean.MaterialItem;

/** Tap on a grid sticker: a downloaded one is applied and selected, any other starts downloading. */
final class ItemClickListener implements View.OnClickListener {
    private final TabResourceRecyclerAdapter adapter;
    private final MaterialItem item;
    private final int position;

    ItemClickListener(TabResourceRecyclerAdapter adapter, MaterialItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (item.isDownloaded()) {
            adapter.mSelectedPosition = position;
            if (adapter.mTabResourceRequest != null) {
                adapter.mTabResourceRequest.onItemApplied(adapter.getMClassifyId(), adapter.getMClassifyName(), item);
            }
            adapter.notifySelectedChanged(item.getId());
        } else {
            adapter.putStickerStateFor(position, item);
        }
    }
}
