package com.fennomex.camera.lite.socialshare.adapter;

import android.view.View;

import com.fennomex.camera.lite.socialshare.model.ShareAppInfo;

/** An app icon shares to that app; the "more" cell, which carries no app, opens the rest. */
class SquareItemClickListener implements View.OnClickListener {
    private final SquareShareAppsAdapter adapter;

    SquareItemClickListener(SquareShareAppsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener == null) {
            return;
        }
        if (v.getTag() instanceof ShareAppInfo) {
            adapter.listener.onAppSelected((ShareAppInfo) v.getTag());
        } else {
            adapter.listener.onMoreClick();
        }
    }
}
