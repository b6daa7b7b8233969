package com.zalrelin.guide.activity;

import android.content.Context;

/**
 * Watches the home key for the guide screens and tells an OnHomePressedListener.
 */
public class HomeKeyWatcher extends org.uma.homekey.HomeKeyWatcher {

    public interface OnHomePressedListener {
        default void onHomePressed() {
        }
    }

    public HomeKeyWatcher(Context context) {
        super(context);
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        setListener(listener == null ? null : listener::onHomePressed);
    }
}
