// Stand-in for the Fyber Marketplace SDK's ad spot: every request succeeds with a placeholder ad, unless set to no fill.
package com.fyber.inneractive.sdk.external;

import android.os.Handler;
import android.os.Looper;

public class InneractiveAdSpot {
    private InneractiveUnitController controller;
    private RequestListener listener;

    public interface RequestListener {
        void onInneractiveSuccessfulAdRequest(InneractiveAdSpot spot);

        void onInneractiveFailedAdRequest(InneractiveAdSpot spot, InneractiveErrorCode errorCode);
    }

    public void addUnitController(InneractiveUnitController unitController) {
        controller = unitController;
    }

    public void setRequestListener(RequestListener requestListener) {
        listener = requestListener;
    }

    /**
     * No network request is made and the request's spot is ignored; the answer comes on the next
     * main-loop turn.
     */
    public void requestAd(InneractiveAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null && InneractiveAdManager.noFill()) {
                listener.onInneractiveFailedAdRequest(this, InneractiveErrorCode.NO_FILL);
            } else if (listener != null) {
                listener.onInneractiveSuccessfulAdRequest(this);
            }
        });
    }
}
