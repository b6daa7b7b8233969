package com.fennomex.camera.lite.store.fragment;

import com.fennomex.camera.lite.widget.ExceptionLayout;

/** Retry button of a sticker page: shows loading and asks for the page again. */
final class ReloadClickListenerImpl implements ExceptionLayout.ReloadOnclickListener {
    private final TabResourceFragment fragment;

    ReloadClickListenerImpl(TabResourceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReload() {
        fragment.setState(ExceptionLayout.State.LOADING);
        TabResourceFragment.accessSetHasMore(fragment, true);
        TabResourceFragment.accessRequestNextPage(fragment);
    }
}
