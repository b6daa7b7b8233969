/*
 * Click listener for one grid cell. It applies a downloaded sticker, or sends any other through
 * StoreUnlocker and records a download state for the cell when the unlock or a paid unlock
 * succeeds.
 */
package com.fennomex.camera.lite.store.adapter;

import android.app.Activity;
import android.view.View;

import com.fennomex.camera.lite.credit.CreditManager;
import com.fennomex.camera.lite.store.data.bean.StoreMaterial;
import com.fennomex.camera.lite.store.data.material.bean.MaterialItem;
import com.fennomex.camera.lite.store.exception.ResourceLockedException;
import com.fennomex.camera.lite.store.image.StoreUnlocker;

/**
 * Tap on a grid sticker: a downloaded one is applied and selected; any other goes through StoreUnlocker as on the
 * store's detail page: a free or unlocked one starts downloading, a locked one asks to be unlocked with coins first.
 */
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
            // The selected position is set before the callback and the redraw, so both of them see
            // the new selection.
            adapter.mSelectedPosition = position;
            if (adapter.mTabResourceRequest != null) {
                adapter.mTabResourceRequest.onItemApplied(adapter.getMClassifyId(), adapter.getMClassifyName(), item);
            }
            adapter.notifySelectedChanged(item.getId());
        } else {
            // The view's context must be an Activity, because the unlock and the dialog both take
            // one.
            Activity activity = (Activity) v.getContext();
            // The item's fields are copied into a store material; the two empty strings fill two
            // further constructor arguments.
            StoreMaterial material = new StoreMaterial(item.getId(), item.getCategoryId(), item.getName(),
                    item.getIconUrl(), item.getPreviewUrl(), item.getDownloadUrl(), "", "", item.getPrice());
            try {
                StoreUnlocker.INSTANCE.unlock(activity, material, adapter.mFromSource, null, null);
                // This runs only when unlock did not throw. The cell's state is then kept by its
                // position.
                adapter.putStickerStateFor(position, item);
            } catch (ResourceLockedException e) {
                // The dialog's scene comes from the item's category id.
                CreditManager.ConsumeScene scene = CreditManager.companion.sceneFromCode(item.getCategoryId());
                CreditManager.companion.showUnlockDialog(activity, scene, adapter.mFromSource, () -> {
                    // The state is recorded only if the payment succeeds; otherwise nothing
                    // changes.
                    if (StoreUnlocker.INSTANCE.payAndMarkUnlocked(activity, material, adapter.mFromSource)) {
                        adapter.putStickerStateFor(position, item);
                    }
                });
            }
        }
    }
}
