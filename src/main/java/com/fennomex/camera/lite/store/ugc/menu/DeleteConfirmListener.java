/*
 * Links the confirm dialog to StoreUgcOperation. Confirming passes the operation's own artifact id
 * to deleteMoment, and the dialog id is not used.
 */
package com.fennomex.camera.lite.store.ugc.menu;

import com.fennomex.camera.lite.widget.ConfirmDialog;

/** Confirming the delete dialog deletes the owner's material. */
final class DeleteConfirmListener implements ConfirmDialog.Listener {
    private final StoreUgcOperation operation;

    DeleteConfirmListener(StoreUgcOperation operation) {
        this.operation = operation;
    }

    @Override
    public void onConfirm(int dialogId) {
        operation.deleteMoment(operation.getArtifactId());
    }
}
