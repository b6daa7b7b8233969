package com.fennomex.camera.lite.socialshare.adapter;

import android.view.View;

import com.fennomex.camera.lite.socialshare.model.ShareAppInfo;

/** An app icon shares to that app; the "more" cell, which carries no app, opens the rest. */
class ItemClickListener implements View.OnClickListener {
    private final ShareAppsAdapter adapter;

    ItemClickListener(ShareAppsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener == null) {
            return;
        }
        if (v.getTag() instanceof ShareAppInfo) {
            adapter.listener.onShareTargetSelected((ShareAppInfo) v.getTag());
        } else {
            adapter.listener.onMoreClick();
        }
    }
}
