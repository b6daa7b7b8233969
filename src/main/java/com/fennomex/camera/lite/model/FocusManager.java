/*
 * Runs tap-to-focus through a handler on the given looper. A tap that comes while previewing and
 * that the ring accepts starts focus on the ring, tells the listener to cancel, then to focus at
 * the point, then to auto-focus, and schedules a reset three seconds later. setFocusState shows
 * the result on the ring. resetFocus runs from that delayed message or from a direct call; it
 * clears the ring back to the centre and, while previewing, tells the listener to reset. Taps only
 * take effect after onPreviewStarted.
 */
package com.fennomex.camera.lite.model;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fennomex.camera.lite.model.camera.CameraWrapper;
import com.fennomex.camera.lite.views.focus.FocusResultHandler;

/**
 * Runs tap-to-focus: shows the ring where the user tapped, asks the camera to focus there, shows
 * the result, and after a while returns the camera to continuous focus.
 */
public class FocusManager {

    public interface Listener {
        void onTouchFocus(int x, int y);

        void onAutoFocusRequested();

        void onCancelFocus();

        void onResetFocus();
    }

    private static final int MSG_RESET = 1;
    private static final long RESET_DELAY = 3000;

    private final FocusResultHandler ring;
    private final Listener listener;
    private final boolean mirror;
    private final Handler handler;
    private Camera.Parameters parameters;
    private CameraWrapper.CameraProxy camera;
    private boolean previewing;
    private boolean focusing;

    public FocusManager(Looper looper, FocusResultHandler ring, Listener listener, boolean mirror) {
        this.ring = ring;
        this.listener = listener;
        this.mirror = mirror;
        // The delayed reset runs on the thread of the given looper.
        handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_RESET) {
                    resetFocus();
                }
            }
        };
    }

    public void setAspectRatio(AspectRatio ratio) {
        if (ring != null) {
            ring.setAspectRatio(ratio);
        }
    }

    public void setCamera(Camera.Parameters parameters, CameraWrapper.CameraProxy camera) {
        this.parameters = parameters;
        this.camera = camera;
    }

    public void onPreviewStarted() {
        previewing = true;
        focusing = false;
    }

    public void onPreviewStopped() {
        previewing = false;
        focusing = false;
        handler.removeMessages(MSG_RESET);
        if (ring != null) {
            ring.stopAnimations();
        }
    }

    public void onSingleTapUp(int x, int y) {
        // A tap is dropped unless previewing is on, a ring exists and focusAt accepts the point.
        if (!previewing || ring == null || !ring.focusAt(x, y)) {
            return;
        }
        // Removing the pending reset keeps an earlier tap's timer from clearing this new focus
        // early.
        handler.removeMessages(MSG_RESET);
        ring.onFocusStart();
        focusing = true;
        listener.onCancelFocus();
        listener.onTouchFocus(x, y);
        listener.onAutoFocusRequested();
        // Every accepted tap restarts the three-second timer.
        handler.sendEmptyMessageDelayed(MSG_RESET, RESET_DELAY);
    }

    /** The result of an auto-focus run. */
    public void setFocusState(boolean success) {
        // The result is also shown when the ring itself still reports focusing; success is passed
        // as 3 and failure as 4.
        if (ring != null && (focusing || ring.isFocusing())) {
            ring.setFocusResult(success ? 3 : 4);
            ring.finishFocus();
        }
        focusing = false;
    }

    public boolean isFocusing() {
        return focusing;
    }

    public void resetFocus() {
        handler.removeMessages(MSG_RESET);
        focusing = false;
        if (ring != null) {
            ring.reset();
            ring.refreshCenter();
        }
        // After preview stops, a reset only touches the ring and does not call the listener.
        if (previewing) {
            listener.onResetFocus();
        }
    }

    /**
     * Drops the pending reset and the camera references; previewing keeps its value.
     */
    public void release() {
        handler.removeMessages(MSG_RESET);
        focusing = false;
        parameters = null;
        camera = null;
        if (ring != null) {
            ring.reset();
        }
    }
}
