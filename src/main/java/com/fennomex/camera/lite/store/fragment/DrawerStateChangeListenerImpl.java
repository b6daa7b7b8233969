package com.fennomex.camera.lite.store.fragment;

/** A drawer tab change may bring this page on screen: report what is visible. */
final class DrawerStateChangeListenerImpl implements DrawerStateMonitor.OnDrawerStateChangeListener {
    private final TabResourceFragment fragment;

    DrawerStateChangeListenerImpl(TabResourceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDrawerStateChanged(int state) {
        TabResourceFragment.accessReportVisibleItems(fragment);
    }
}
