/*
 * Deletes the user's own moment on the server once the dialog is confirmed, then hides its card if
 * the server call succeeds.
 */
package com.fennomex.camera.lite.square.views;

import android.view.View;

import com.fennomex.camera.lite.query.DataQuery;
import com.fennomex.camera.lite.widget.ConfirmDialog;

import org.json.JSONObject;

/** Confirmed delete of the user's own moment: deletes it on the server and hides the card. */
final class DeleteConfirmListener implements ConfirmDialog.Listener {
    private final MomentCardView card;

    DeleteConfirmListener(MomentCardView card) {
        this.card = card;
    }

    @Override
    public void onConfirm(int dialogId) {
        // If the card has no artifact bound, there is nothing to delete and no request is sent.
        if (card.artifact == null) return;
        JSONObject body = new JSONObject();
        try {
            body.put("id", card.artifact.id);
        } catch (org.json.JSONException ignored) {
        }
        // The parser maps any response to TRUE. On success the card is hidden with GONE; on
        // failure nothing changes, so the card stays visible.
        DataQuery.post(card.getContext(), "moment/delete", body, data -> Boolean.TRUE,
                new DataQuery.DataQueryCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        card.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                    }
                });
    }
}
