/*
 * Routes each touch event first to the blur mask, then to a small state machine that tells taps,
 * swipes and pinch zooms apart. touchMode moves from none to scaling or swiping and back to none
 * on release. After a pinch ends it moves to done, and the rest of that gesture is ignored until
 * the next down. downEvent is the reference point for tap timing, slop and swipe direction, and it
 * is re-based after each swipe. Pinches go through ScaleGestureDetector, whose callbacks here
 * forward to ZoomRenderer.
 */
package com.fennomex.camera.lite.model;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.graffiti.util.DensityUtils;
import com.fennomex.camera.lite.blur.BlurMaskView;
import com.fennomex.camera.lite.utils.AppUtils;
import com.fennomex.camera.lite.views.camerapreview.CameraRenderer;
import com.fennomex.camera.lite.views.camerapreview.FilterRenderer;
import com.fennomex.camera.lite.views.camerapreview.ZoomRenderer;

/*
 * A TouchGestureHandler provides a single entry point for handling touch events. All view touch
 * events are passed into the TouchGestureHandler and it decides which event to deliver to the
 * appropriate views/function calls.
 */
public class TouchGestureHandler implements ScaleGestureDetector.OnScaleGestureListener {
    private static final int MODE_IS_NONE = 0;
    private static final int MODE_IS_SCALING = 1;
    private static final int MODE_IS_SWIPING = 2;
    private static final int MODE_IS_DONE = 3;

    private int touchMode;
    private ScaleGestureDetector scaleDetector;

    /**
     * Static, so every instance shares the value written by the most recent constructor.
     */
    private static int tapTimeout = 0;
    private int touchSlop;
    private int screenHeight;

    private MotionEvent downEvent;
    private MotionEvent currentEvent;

    private FilterRenderer filterRenderer = null;
    private ZoomRenderer zoomRenderer = null;
    private BlurMaskView blurMaskView = null;

    private CameraRenderer cameraRenderer = null;

    private Listener listener = null;

    public interface Listener {
        void onTouchDown();

        void onTapIgnored();

        void onTap(int x, int y);

        void onSwipe(int direction);
    }

    public TouchGestureHandler(Activity activity,
                               FilterRenderer filterRenderer,
                               ZoomRenderer zoomRenderer ,
                              CameraRenderer cameraRenderer,
                              BlurMaskView blurMaskView,
                              Listener listener) {
        this.filterRenderer = filterRenderer;
        this.zoomRenderer = zoomRenderer;
        this.listener = listener;
        this.cameraRenderer = cameraRenderer;
        this.blurMaskView = blurMaskView;
        touchMode = MODE_IS_NONE;

        touchSlop = (int)activity.getResources().getDimension(R.dimen.pie_touch_slop);
        tapTimeout = ViewConfiguration.getTapTimeout();

        scaleDetector = new ScaleGestureDetector(activity, this);
        // Used by the swipe filter in handleTouch, which compares downEvent's raw Y with
        // DensityUtils.getScreenHeight minus this value.
        screenHeight = AppUtils.getScreenSize(MainApplication.getAppContext()).y;
    }

    /**
     * dx and dy are start minus current, so a negative value means the finger moved right or down.
     * The results are 0 left, 1 right, 2 up and 3 down. The axis with the larger distance wins,
     * and ties count as vertical. Example: down at (100, 200) and now at (160, 210) gives dx -60
     * and dy -10, so direction 1.
     */
    private int getSwipeDirection(MotionEvent event) {
        int direction;

        float dx = downEvent.getX() - event.getX();
        float dy = downEvent.getY() - event.getY();

        // X direction?
        if(Math.abs(dx) > Math.abs(dy)) {

            if (dx < 0) {
                direction = 1;
            }
            else {
                direction = 0;
            }
        }
        // Y direction.
        else {
            if (dy < 0) {
                direction = 3;
            }
            else {
                direction = 2;
            }
        }

        return direction;
    }

    public boolean handleTouch(MotionEvent event) {
        currentEvent = event;
        if(event.getActionMasked() == MotionEvent.ACTION_DOWN){
            if(listener != null){
                listener.onTouchDown();
            }
        }
            // When the blur mask consumes an event the state machine never sees it, so touchMode
            // and downEvent keep their old values.
            if (blurMaskView != null && blurMaskView.onTouchEvent(event))
                return true;
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // Each gesture starts here in none mode, which also clears a done state left by
                // the previous pinch.
                touchMode = MODE_IS_NONE;

                // A copy is kept because the framework may recycle event after dispatch.
                downEvent = MotionEvent.obtain(event);
                if (filterRenderer != null) {
                    filterRenderer.dismissSelection();
                }
                if (zoomRenderer != null) {
                    scaleDetector.onTouchEvent(event);
                }
            }
            else if (touchMode == MODE_IS_DONE ) {
                return false;
            }
            else {
                if (touchMode == MODE_IS_SCALING) {
                    scaleDetector.onTouchEvent(event);
                    // The pinch ends only when the detector has stopped and a finger lifts. Moving
                    // to done then stops the remaining finger from becoming a swipe or tap.
                    if (!scaleDetector.isInProgress() && MotionEvent.ACTION_POINTER_UP == event.getActionMasked()) {
                            touchMode = MODE_IS_DONE;
                            onScaleEnd(scaleDetector);
                    }

                    return true;
                }

                if (downEvent == null) {
                    return true;
                }

                if (MotionEvent.ACTION_POINTER_DOWN == event.getActionMasked()) {
                    if (zoomRenderer != null) {
                        scaleDetector.onTouchEvent(event);
                        onScaleBegin(scaleDetector);
                    }
                }
                else if ((touchMode == MODE_IS_SCALING) && !scaleDetector.isInProgress() &&
                        (MotionEvent.ACTION_POINTER_UP == event.getActionMasked())) {
                        scaleDetector.onTouchEvent(event);
                        onScaleEnd(scaleDetector);
                } else if (MotionEvent.ACTION_UP == event.getActionMasked()) {
                    // A tap needs a release within the system tap timeout and no earlier scale or
                    // swipe. cameraRenderer and listener are used here without null checks, so
                    // both must be set. A down inside a bar reports onTapIgnored and returns
                    // false.
                    if ((event.getEventTime() - downEvent.getEventTime()) < tapTimeout && touchMode == MODE_IS_NONE) {
                        if (!cameraRenderer.isPointInBar((int) (downEvent.getY()))) {
                            listener.onTap((int)downEvent.getX(), (int)downEvent.getY());
                            return true;
                        } else {
                            listener.onTapIgnored();
                            return false;
                        }
                    }

                    // Long presses and the end of a swipe land here, and the mode is reset for the
                    // next gesture.
                    touchMode = MODE_IS_NONE;
                    return false;
                } else if (MotionEvent.ACTION_MOVE == event.getActionMasked()) {
                    // Slop is checked per axis against downEvent, so a move of more than touchSlop
                    // pixels in either x or y counts as a swipe.
                    if (Math.abs(event.getX() - downEvent.getX()) > touchSlop || Math.abs(event.getY() - downEvent.getY()) > touchSlop) {
                        // Swipes that start inside a bar are not handled.
                        if (!cameraRenderer.isPointInBar((int) (downEvent.getY()))) {
                            int direction = getSwipeDirection(event);
                            if (!((filterRenderer == null) ||
                                    (downEvent.getRawY() > DensityUtils.getScreenHeight(MainApplication.getAppContext()) - screenHeight) )) {
                                filterRenderer.handleSwipe(direction);
                            }


                            if(listener != null && !(downEvent.getRawY() > DensityUtils.getScreenHeight(MainApplication.getAppContext()) - screenHeight)){
                                listener.onSwipe(direction);
                            }
                        }

                        // Re-basing on the current event lets each further touchSlop of travel
                        // report another swipe in the same gesture. The copy is needed for the
                        // same reason as at down.
                        downEvent = MotionEvent.obtain(event);
                        touchMode = MODE_IS_SWIPING;
                    }
                }
            }
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        return zoomRenderer.onScale(detector);
    }

    /**
     * Entering scaling dismisses the filter selection once per gesture. Begin calls made while the
     * current event is a move return true without reaching zoomRenderer, so zoom begin is
     * forwarded only for pointer-down and other non-move events.
     */
    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        if (touchMode != MODE_IS_SCALING) {
            if (filterRenderer != null) {
                filterRenderer.dismissSelection();
            }
            touchMode = MODE_IS_SCALING;
        }

        if (currentEvent.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return true;
        }
        return zoomRenderer.onScaleBegin(detector);
    }

    /**
     * Same rule as onScaleBegin: an end that arrives during a move is not forwarded to
     * zoomRenderer.
     */
    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        if (currentEvent.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return;
        }
        zoomRenderer.onScaleEnd(detector);
    }
}
