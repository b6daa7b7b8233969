package com.fennomex.camera.lite.feed.views;

import android.view.View;

import com.fennomex.camera.lite.materialugc.data.MaterialCounter;
import com.fennomex.camera.lite.query.DataQuery;
import com.fennomex.camera.lite.utils.EventBus;
import com.fennomex.camera.lite.widget.ConfirmDialog;

/** Confirmed delete of the user's own material: deletes it on the server, hides the card and tells the user centre (event 9: its count and its list follow). */
final class ConfirmDialogListener implements ConfirmDialog.Listener {
    private final MaterialCardView card;

    ConfirmDialogListener(MaterialCardView card) {
        this.card = card;
    }

    @Override
    public void onConfirm(int dialogId) {
        if (card.material == null) return;
        MaterialCounter.getInstance().query(card.material, new DataQuery.DataQueryCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                card.setVisibility(View.GONE);
                EventBus.post(new EventBus.EventCenter(9));
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }
}
