package com.zalrelin.core;

import android.content.Context;

import com.zalrelin.core.dao.ConsentStorage;

/**
 * Shared state of the consent library: the record storage and the look of the consent screen
 * (-1 keeps a button's layout background). Available once FantasyManager has a context.
 */
public class CoreConfig {
    private static CoreConfig instance;

    private final ConsentStorage storage;
    private int positiveButtonBackground = -1;
    private int negativeButtonBackground = -1;
    private boolean personalized;

    private CoreConfig(Context context) {
        storage = new ConsentStorage(context);
    }

    public static synchronized CoreConfig init(Context context) {
        if (instance == null) {
            instance = new CoreConfig(context.getApplicationContext());
        }
        return instance;
    }

    /** The shared config, or null before the library has a context. */
    public static synchronized CoreConfig getInstance() {
        Context context = FantasyManager.getInstance().getContext();
        return instance == null && context != null ? init(context) : instance;
    }

    public static CoreConfig get() {
        return getInstance();
    }

    public ConsentStorage getStorage() {
        return storage;
    }

    public ConsentStorage getDao() {
        return storage;
    }

    public int getPositiveButtonBackground() {
        return positiveButtonBackground;
    }

    public int getNegativeButtonBackground() {
        return negativeButtonBackground;
    }

    /** Whether policy links go to the alternate (test) server. */
    public boolean isPersonalized() {
        return personalized;
    }
}
