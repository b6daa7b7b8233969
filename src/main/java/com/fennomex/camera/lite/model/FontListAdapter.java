package com.fennomex.camera.lite.model;

import android.hardware.Camera;
import android.os.Looper;

import com.fennomex.camera.lite.model.camera.CameraWrapper;
import com.fennomex.camera.lite.views.focus.FocusResultHandler;

/**
 * Tap-to-focus for the face-swap camera: the focus manager, reporting to a listener in that
 * view's terms.
 */
public class FontListAdapter extends FocusManager {

    public interface Listener {
        void resetFocusArea();

        void autoFocus();

        void cancelAutoFocus();

        void onFocusAt(int x, int y);
    }

    private final FocusResultHandler ring;

    public FontListAdapter(Looper looper, FocusResultHandler ring, final Listener listener) {
        super(looper, ring, new FocusManager.Listener() {
            @Override
            public void onTouchFocus(int x, int y) {
                listener.onFocusAt(x, y);
            }

            @Override
            public void onAutoFocusRequested() {
                listener.autoFocus();
            }

            @Override
            public void onCancelFocus() {
                listener.cancelAutoFocus();
            }

            @Override
            public void onResetFocus() {
                listener.resetFocusArea();
            }
        }, true);
        this.ring = ring;
    }

    public void initialize(Camera.Parameters parameters, CameraWrapper.CameraProxy camera) {
        setCamera(parameters, camera);
    }

    public void clearFocus() {
        resetFocus();
    }

    public void removeMessages() {
        release();
    }

    /** Continuous focus moving: the ring shows at the centre while the lens moves. */
    public void onAutoFocusMoving(boolean start) {
        if (ring == null) {
            return;
        }
        if (start) {
            ring.refreshCenter();
            ring.onFocusStart();
        } else if (ring.isFocusing()) {
            ring.setFocusResult(3);
            ring.finishFocus();
        }
    }

    /** The result of a focus run the view asked for; shown only when asked to. */
    public void onAutoFocus(boolean success, boolean show) {
        if (show) {
            setFocusState(success);
        }
    }
}
