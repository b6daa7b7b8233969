/*
 * Holds the application and the process flag until run. It then calls MainApplication's
 * main-component setup and its deferred init, in that order, on whichever thread runs it.
 */
package com.fennomex.camera.lite;

/** The start-up work deferred until the first screen is up. */
class DelayedInitRunnable implements Runnable {
    private final MainApplication application;
    private final boolean mainProcess;

    DelayedInitRunnable(MainApplication application, boolean mainProcess) {
        this.application = application;
        this.mainProcess = mainProcess;
    }

    @Override
    public void run() {
        MainApplication.initMainComponentsFor(application, mainProcess);
        MainApplication.runDeferredInit(application);
    }
}
