/*
 * Messages run on the main looper whichever thread builds the handler. getOwner returns null once
 * the owner has been garbage collected, so callers must check it.
 */
package com.fennomex.camera.lite.utils;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/** A main-thread handler that holds its owner weakly. */
public class DelayedHandler<T> extends Handler {
    private final WeakReference<T> owner;

    public DelayedHandler(T owner) {
        super(Looper.getMainLooper());
        this.owner = new WeakReference<>(owner);
    }

    public T getOwner() {
        return owner.get();
    }
}
