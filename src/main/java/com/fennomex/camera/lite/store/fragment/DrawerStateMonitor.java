/*
 * Process-wide holder, reached through Singleton.getInstance, for the drawer's selected tab and
 * its scroll state. selectTab stores the tab and notifies each registered listener, while
 * setScrollState and reset change the state without notifying anyone.
 */
package com.fennomex.camera.lite.store.fragment;

import java.util.ArrayList;
import java.util.List;

/** Which tab of the editor's asset drawer is open (0 cut-out, 1 panel, 2 other) and whether it is scrolling. */
public final class DrawerStateMonitor {
    public interface OnDrawerStateChangeListener {
        void onDrawerStateChanged(int state);
    }

    public static final class Singleton {
        /**
         * Created when the Singleton class is first loaded.
         */
        private static final DrawerStateMonitor INSTANCE = new DrawerStateMonitor();

        private Singleton() {
        }

        public static DrawerStateMonitor getInstance() {
            return INSTANCE;
        }
    }

    private final List<OnDrawerStateChangeListener> listeners = new ArrayList<>();
    private int drawerState;
    private int scrollState;

    public int getDrawerState() {
        return drawerState;
    }

    public int getScrollState() {
        return scrollState;
    }

    public void setScrollState(int scrollState) {
        this.scrollState = scrollState;
    }

    public void selectTab(int tab) {
        drawerState = tab;
        // Iterates over a copy so a listener may add or remove listeners during its callback
        // without a ConcurrentModificationException.
        for (OnDrawerStateChangeListener l : new ArrayList<>(listeners)) {
            l.onDrawerStateChanged(tab);
        }
    }

    public void reset() {
        drawerState = 0;
        scrollState = 0;
    }

    public void addOnDrawerStateChangeListener(OnDrawerStateChangeListener listener) {
        // A listener added twice is kept once, so it is notified once per selectTab.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeOnDrawerStateChangeListener(OnDrawerStateChangeListener listener) {
        listeners.remove(listener);
    }
}
