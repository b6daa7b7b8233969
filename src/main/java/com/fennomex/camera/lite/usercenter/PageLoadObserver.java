package com.fennomex.camera.lite.usercenter;

import com.fennomex.camera.lite.ugc.fragment.UgcBaseFragment;

/** A user-centre page finished loading: its tab shows the new count. */
final class PageLoadObserver implements UgcBaseFragment.OnLoadFinishObserver {
    private final WorkPagerAdapter adapter;
    private final int position;

    PageLoadObserver(WorkPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onLoadFinished() {
        adapter.notifyChildPageSelected(position);
    }
}
