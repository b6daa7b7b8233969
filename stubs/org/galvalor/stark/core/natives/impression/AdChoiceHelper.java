// Stand-in for the ad mediation SDK's impression tracker: records the impression once the tracked view is laid out and shown.
package org.galvalor.stark.core.natives.impression;

import android.view.View;
import android.view.ViewTreeObserver;

public class AdChoiceHelper {
    private final View rootView;
    private ViewTreeObserver.OnPreDrawListener pending;

    public AdChoiceHelper(View rootView) {
        this.rootView = rootView;
    }

    public void track(final View view, final NativeImpressionListener listener) {
        if (listener.isImpressionRecorded()) {
            return;
        }
        if (view.isShown() && view.getWidth() > 0) {
            record(view, listener);
            return;
        }
        detach();
        pending = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (view.isShown()) {
                    detach();
                    record(view, listener);
                }
                return true;
            }
        };
        rootView.getViewTreeObserver().addOnPreDrawListener(pending);
    }

    public void attach(View view, NativeImpressionListener listener) {
        track(view, listener);
    }

    public void detach() {
        if (pending != null) {
            rootView.getViewTreeObserver().removeOnPreDrawListener(pending);
            pending = null;
        }
    }

    private void record(View view, NativeImpressionListener listener) {
        if (!listener.isImpressionRecorded()) {
            listener.recordImpression(view);
            listener.setImpressionRecorded();
        }
    }
}
