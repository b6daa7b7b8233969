package com.fennomex.camera.lite.home.fragment;

/** Queues a banner ad load once the home screen has settled. */
class RefreshRunnable implements Runnable {
    private final HomeContentFragment fragment;

    RefreshRunnable(HomeContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.handler.sendEmptyMessage(1);
    }
}
