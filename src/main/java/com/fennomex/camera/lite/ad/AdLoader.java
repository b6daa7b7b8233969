package com.fennomex.camera.lite.ad;

import android.content.Context;

/**
 * Native ad slot of the home feed. No ad network runs here: a load answers with a plain placeholder
 * ad (title, text, call to action) through the listener.
 */
public class AdLoader {
    public interface Listener {
        void onAdLoaded(AdLoader loader);

        void onAdShown(AdLoader loader);
    }

    private final Context context;
    private final int placement;
    private final String unitId;
    private Listener listener;
    private boolean ready;

    public AdLoader(Context context, int placement, String unitId, Listener listener) {
        this.context = context.getApplicationContext();
        this.placement = placement;
        this.unitId = unitId;
        this.listener = listener;
    }

    public void load() {
        ready = true;
        if (listener != null) listener.onAdLoaded(this);
    }

    public boolean isReady() {
        return ready;
    }

    public String getTitle() {
        return "Sponsored";
    }

    public String getText() {
        return unitId;
    }

    public String getCallToAction() {
        return "Open";
    }

    public void show() {
        if (ready && listener != null) listener.onAdShown(this);
    }

    public void destroy() {
        ready = false;
        listener = null;
    }
}
