package com.dalrezo.message;

import android.view.ViewGroup;

/**
 * Fills the message center's ad slot; supplied by the app.
 */
public interface AdLoader {
    void load(ViewGroup container);
}
