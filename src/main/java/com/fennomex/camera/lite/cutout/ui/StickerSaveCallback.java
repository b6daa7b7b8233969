/*
 * Turns the end of a StickerManager save into a success or failure toast, using the board's root
 * view context reached through the holder's owner.
 */
package com.fennomex.camera.lite.cutout.ui;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.cutout.ui.operation.StickerManager;
import com.fennomex.camera.lite.utils.ToastUtils;

class StickerSaveCallback implements StickerManager.OnStickerSaveListener {
    final OperationActionListener holder;

    StickerSaveCallback(OperationActionListener holder) {
        this.holder = holder;
    }

    @Override
    public void onSaved() {
        ToastUtils.show(holder.owner.rootView.getContext(), R.string.save_succeed);
    }

    @Override
    public void onFailed() {
        ToastUtils.show(holder.owner.rootView.getContext(), R.string.save_failed);
    }
}
