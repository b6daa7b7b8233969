package com.velvatra.promotion;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The listeners of the image analysis page's state. */
class GlobalLayoutListener {
    private static final Set<ImageAnalysisStateListener> LISTENERS = new CopyOnWriteArraySet<>();

    static Set<ImageAnalysisStateListener> getListeners() {
        return LISTENERS;
    }
}
