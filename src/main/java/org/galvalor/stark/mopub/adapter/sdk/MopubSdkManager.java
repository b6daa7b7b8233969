package org.galvalor.stark.mopub.adapter.sdk;

import android.content.Context;

import com.mopub.common.MoPub;

import java.util.Observable;

/**
 * Starts the MoPub SDK once and tells the registered ads when it is ready, so their pending loads
 * can go ahead.
 */
public class MopubSdkManager extends Observable {
    private static final MopubSdkManager INSTANCE = new MopubSdkManager();
    public static boolean initialized;
    private boolean starting;

    public static MopubSdkManager getInstance() {
        return INSTANCE;
    }

    public void register(java.util.Observer observer) {
        addObserver(observer);
    }

    public synchronized void initSdk(Context context, String adUnitId) {
        if (initialized || starting) {
            return;
        }
        starting = true;
        MoPub.initializeSdk(context, adUnitId, () -> {
            initialized = true;
            starting = false;
            setChanged();
            notifyObservers();
        });
    }
}
