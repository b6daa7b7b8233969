// Stand-in for the StartApp SDK's full-screen ad: loads fill (unless set to no fill); showing reports displayed (and a finished video), then hidden.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private VideoListener videoListener;
    private AdMode mode = AdMode.AUTOMATIC;
    private boolean ready;

    public enum AdMode {
        AUTOMATIC, REWARDED_VIDEO
    }

    public StartAppAd(Context context) {
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public void loadAd(AdEventListener listener) {
        loadAd(AdMode.AUTOMATIC, listener);
    }

    public void loadAd(AdMode adMode, final AdEventListener listener) {
        mode = adMode;
        handler.post(() -> {
            ready = !StartAppSDK.noFill();
            if (ready) {
                listener.onReceiveAd(this);
            } else {
                listener.onFailedToReceiveAd(this);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Nothing appears on screen and adHidden is posted at once, whereas the StartApp SDK opens a
     * full-screen ad and reports hidden only when the user closes it.
     */
    public boolean showAd(final AdDisplayListener listener) {
        if (!ready) {
            listener.adNotDisplayed(this);
            return false;
        }
        ready = false;
        listener.adDisplayed(this);
        if (mode == AdMode.REWARDED_VIDEO && videoListener != null) {
            videoListener.onVideoCompleted();
        }
        handler.post(() -> listener.adHidden(this));
        return true;
    }
}
