/*
 * Turns raw touch events into tap, scroll, swipe and pinch callbacks on a Listener. The owner
 * routes every MotionEvent through handleTouch, which keeps a small state machine (null, scale,
 * swipe, invalid) along with copies of the down and previous events. The class is also the
 * ScaleGestureDetector's listener, so scale callbacks update the same state. Each ACTION_DOWN
 * resets the state, and the listener may intercept any event before it is classified.
 */
package com.pribetix.camera.view.camera;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class TouchGestureDetector implements ScaleGestureDetector.OnScaleGestureListener {
    /**
     * Distance in pixels from the down point that a move must exceed to count as a swipe, read
     * from pie_touch_slop.
     */
    private int touchSlop;

    /**
     * Static, so each new instance overwrites it for all instances. An UP sooner than this after
     * DOWN, with no gesture under way, is a tap.
     */
    private static int tapTimeout;

    public interface Listener {
        void onScroll(float dx, float dy);

        void onTap(int x, int y);

        void onSwipe(int direction);

        void onScaleState(int state, ScaleGestureDetector detector);

        void onTouchDown();

        boolean onInterceptTouch(MotionEvent event);

        default void onUiStateChanged() {
        }
    }

    private Listener listener = null;
    private ScaleGestureDetector scaleDetector;
    /**
     * downEvent anchors swipe detection and is replaced after each swipe. lastEvent supplies
     * scroll deltas, and currentEvent lets the scale callbacks see which action triggered them.
     */
    private MotionEvent downEvent, lastEvent, currentEvent;
    private int gestureState;

    /**
     * These values double as the state argument of onScaleState: a begin from a non-move event
     * reports 0, each scale step reports 1, and an end from a non-move event reports 2.
     */
    private static final int GESTURE_STATE_NULL = 0;
    private static final int GESTURE_STATE_SCALE = 1;
    private static final int GESTURE_STATE_SWIPE = 2;
    private static final int GESTURE_STATE_INVALID = 3;

    public TouchGestureDetector(Context context, Listener listener) {
        this.listener = listener;
        touchSlop = (int) context.getResources().getDimension(R.dimen.pie_touch_slop);
        tapTimeout = ViewConfiguration.getTapTimeout();
        scaleDetector = new ScaleGestureDetector(context, this);
        gestureState = GESTURE_STATE_NULL;
    }

    /**
     * Compares the down point with event, and the larger axis wins, with ties going vertical.
     * Example: down at (100,200) and event at (160,210) give dx -60 and dy -10, so the swipe is
     * horizontal with dx < 0 and returns 1.
     */
    private int getSwipeDirection(MotionEvent event) {
        float dx = downEvent.getX() - event.getX();
        float dy = downEvent.getY() - event.getY();
        if (Math.abs(dx) > Math.abs(dy)) {
            if (dx < 0) {
                return 1;// left to right
            } else {
                return 0;// right to left
            }
        } else {
            if (dy < 0) {
                return 3;// top to bottom
            } else {
                return 2;// bottom to top
            }
        }
    }

    public boolean handleTouch(MotionEvent event) {
        currentEvent = event;

        // Without a listener, every event is consumed and nothing is tracked.
        if (listener == null) {
            return true;
        }

        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // onTouchDown fires before the intercept check, so the listener hears every down even
            // if it then intercepts that event.
            listener.onTouchDown();
        }

        // 给调用者拦截事件
        if (listener.onInterceptTouch(event)) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Always reset the gesture when a new DOWN action arrives
            gestureState = GESTURE_STATE_NULL;
            // The event is copied because the framework may recycle the original after dispatch,
            // and this copy must outlive the call.
            downEvent = MotionEvent.obtain(event);
            scaleDetector.onTouchEvent(event);
        } else if (gestureState == GESTURE_STATE_INVALID) {
            // Bail listener gesture is invalid.
            // This will happen if the pointer count is two and a ACTION_UP
            // or ACTION_POINTER_UP happens.
            // User should lift all fingers before another gesture is made.
            return false;
        } else if (gestureState == GESTURE_STATE_SCALE) {
            // We're in a scale gesture start a scale event
            scaleDetector.onTouchEvent(event);
            // Once the detector has finished and a finger lifts, the gesture becomes invalid and
            // the end is reported. Later events are ignored until the next DOWN.
            if (!scaleDetector.isInProgress() && MotionEvent.ACTION_POINTER_UP == event.getActionMasked()) {
                gestureState = GESTURE_STATE_INVALID;
                onScaleEnd(scaleDetector);
            }
            return true;
        } else if (downEvent == null) {
            // We don't have a initial down event ignore this event
            return true;
        } else if (MotionEvent.ACTION_POINTER_DOWN == event.getActionMasked()) {
            // First event that tells us a multi touch gesture is happening
            // start scale
            scaleDetector.onTouchEvent(event);
            // Called directly so the state switches to scale on the second finger's down without
            // waiting for the detector. Because currentEvent is then POINTER_DOWN, it also reports
            // state 0.
            onScaleBegin(scaleDetector);
        } else if (gestureState == GESTURE_STATE_SCALE && !scaleDetector.isInProgress()
                && MotionEvent.ACTION_POINTER_UP == event.getActionMasked()) {
            scaleDetector.onTouchEvent(event);
            onScaleEnd(scaleDetector);
        } else if (MotionEvent.ACTION_UP == event.getActionMasked()) {
            // Example: if tapTimeout is 100 ms, an UP 80 ms after DOWN with no swipe or scale
            // fires onTap at the original down point. Otherwise the state resets and false is
            // returned.
            if (event.getEventTime() - downEvent.getEventTime() < tapTimeout && gestureState == GESTURE_STATE_NULL) {
                listener.onTap((int) downEvent.getX(), (int) downEvent.getY());
                return true;
            }
            gestureState = GESTURE_STATE_NULL;
            return false;
        } else if (MotionEvent.ACTION_MOVE == event.getActionMasked()) {
            // Deltas are measured from the previous event, which needs lastEvent from an earlier
            // call; it is set at the end of each pass, including the DOWN.
            listener.onScroll(event.getX() - lastEvent.getX(), event.getY() - lastEvent.getY());
            if (Math.abs(event.getX() - downEvent.getX()) > touchSlop
                    || Math.abs(event.getY() - downEvent.getY()) > touchSlop) {
                int swipeDir = getSwipeDirection(event);
                listener.onSwipe(swipeDir);
                // Re-anchoring at the current point lets a long drag fire several swipes, one for
                // each slop distance travelled.
                downEvent = MotionEvent.obtain(event);
                gestureState = GESTURE_STATE_SWIPE;
            }
        }
        // Kept as a copy so the next move can compute its scroll delta from it.
        lastEvent = MotionEvent.obtain(event);
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        listener.onScaleState(GESTURE_STATE_SCALE, detector);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        if (gestureState != GESTURE_STATE_SCALE) {
            gestureState = GESTURE_STATE_SCALE;
        }
        // Reports state 0 only when the begin comes from a non-move event, such as the direct call
        // made on POINTER_DOWN.
        if (currentEvent.getActionMasked() != MotionEvent.ACTION_MOVE) {
            // Zooming with one finger is handled internally by the
            // ScaleGestureDetector but must be ignored since the listener
            // could be
            // in a different state.
            listener.onScaleState(GESTURE_STATE_NULL, detector);
        }
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        // Reports state 2 when the end is driven by a non-move event such as POINTER_UP; ends
        // during moves report nothing.
        if (currentEvent.getActionMasked() != MotionEvent.ACTION_MOVE) {
            listener.onScaleState(GESTURE_STATE_SWIPE, detector);
        }
    }

}
