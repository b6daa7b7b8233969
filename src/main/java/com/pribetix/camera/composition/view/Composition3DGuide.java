/*
 * Shows an animated tilt or rotation hint over the camera preview, driven by two sensor sources.
 * In 3D mode setGuideState registers with TiltSensorManager, and each reading runs through
 * onTiltChanged and updateTilt. updateTilt throttles the readings, picks one of five tilt
 * directions and restarts a looping animator whenever the direction changes. Otherwise a nonzero
 * device orientation enables OrientationSensor, and setOrientation then shows or hides a rotation
 * loop according to mode. Both paths share the single animator field, so each one cancels it
 * through stopAnimation before it starts its own.
 */
package com.pribetix.camera.composition.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.composition.TiltSensorManager;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.orientation.OrientationListener;
import com.fennomex.camera.lite.sensor.OrientationSensor;

public class Composition3DGuide extends FrameLayout implements TiltSensorManager.Listener, OrientationListener {

    // region Field

    private final boolean isCalibrated;
    private final String label;
    int tiltDirection;
    private int lastTiltDirection;
    private OrientationSensor orientationSensor;
    private float referenceX;
    private float referenceY;
    /**
     * Dead zone in degrees: a reading whose x and y both lie within ±4 counts as level, which is
     * direction 0.
     */
    private final int threshold = 4;
    long lastUpdateTime;
    /**
     * 0 means no rotation hint, and 1 or 2 is the device orientation passed to setGuideState; it
     * is also compared there to skip repeated calls.
     */
    private int mode;

    /**
     * Shared by the tilt loop and the rotation loop; null means nothing is running, which
     * startRotation relies on.
     */
    private ValueAnimator animator;
    ImageView guideImage;
    private View guideBackground;
    private TextView tvDegreeY;
    private TextView tvDegreeX;
    /**
     * Guards against registering with TiltSensorManager twice while 3D mode stays on.
     */
    private boolean isListening;

    // endregion

    // region Constructor

    public Composition3DGuide(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        isCalibrated = false;
        label = "";
        tiltDirection = 0;
        lastTiltDirection = 0;
        referenceX = 0;
        referenceY = 0;
        mode = 0;

        FrameLayout.inflate(getContext(), R.layout.camera_composition_guide_3d, this);
        guideImage = (ImageView) findViewById(R.id.composition_3d_iv);
        guideBackground = findViewById(R.id.composition_3d_bg);
        tvDegreeY = (TextView) findViewById(R.id.composition_3d_degree_yyy);
        tvDegreeX = (TextView) findViewById(R.id.composition_3d_degree_xxx);
        orientationSensor = new OrientationSensor(getContext(), this);
    }

    // endregion

    // region View

    private void updateGuideVisibility(int orientation) {
        // Mode 1 hides the hint while the device is near landscape and otherwise loops a rotation
        // towards -90; mode 2 hides it near portrait and loops towards +90. Mode 0 changes nothing
        // here.
        if (mode == 1) {
            if (isNearLandscape(orientation)) {
                guideImage.setVisibility(INVISIBLE);
                guideBackground.setVisibility(INVISIBLE);
                stopAnimation();

            } else {
                guideImage.setVisibility(VISIBLE);
                guideBackground.setVisibility(VISIBLE);
                startRotation(true);
            }
        } else if (mode == 2) {
            if (isNearPortrait(orientation)) {
                guideImage.setVisibility(INVISIBLE);
                guideBackground.setVisibility(INVISIBLE);
                stopAnimation();

            } else {
                guideImage.setVisibility(VISIBLE);
                guideBackground.setVisibility(VISIBLE);
                startRotation(false);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters and releases both sensor sources and cancels the loop, so no callback
        // reaches a detached view.
        TiltSensorManager.getInstance(getContext()).removeListener(this);
        isListening = false;
        orientationSensor.disable();
        orientationSensor.release();
        stopAnimation();
    }

    @Override
    public void setOrientation(int orientation) {
        updateGuideVisibility(orientation);
    }

    private void updateTilt(double x, double y) {
        // Visibility follows the tilt manager's enabled flag on every reading, even a reading that
        // is then dropped by the throttle below.
        if (TiltSensorManager.getInstance(getContext()).isEnabled()) {
            this.setVisibility(VISIBLE);

        } else {
            this.setVisibility(GONE);
            return;
        }

        long currentTime = System.currentTimeMillis();
        long diff = currentTime - lastUpdateTime;
        // Readings that arrive within 500 ms of the last accepted one are dropped, which caps
        // label and direction updates at about two per second.
        if (diff < 500) {
            return;
        }

        lastUpdateTime = currentTime;

        tvDegreeX.setText(String.valueOf((int) x));
        tvDegreeY.setText(String.valueOf((int) y));

        // Example: x=10, y=-3 is outside the dead zone and |x| wins, so the direction is 1. With
        // x=2, y=-6, |y| wins and y<0, so the direction is 4.
        if (Math.abs(x) <= threshold && Math.abs(y) <= threshold) {
            tiltDirection = 0;
        } else if (Math.abs(x) > Math.abs(y)) {
            tiltDirection = x > 0 ? 1 : 2;
        } else {
            tiltDirection = y > 0 ? 3 : 4;
        }

        if (tiltDirection != 0 && guideImage.getVisibility() != VISIBLE) {
            guideImage.setVisibility(VISIBLE);
            guideBackground.setVisibility(VISIBLE);
        }
        // The animation is rebuilt only when the direction changes; the first reading after
        // setGuideState always gets through, because lastTiltDirection was set to -1 there.
        if (tiltDirection == lastTiltDirection) {
            return;
        }
        lastTiltDirection = tiltDirection;

        stopAnimation();

        // Level: the image is reset to flat and everything is hidden, including the degree labels.
        if (tiltDirection == 0) {
            guideImage.setRotationX(0);
            guideImage.setRotationY(0);
            guideImage.setVisibility(INVISIBLE);
            guideBackground.setVisibility(INVISIBLE);
            tvDegreeX.setVisibility(INVISIBLE);
            tvDegreeY.setVisibility(INVISIBLE);
        } else {
            guideImage.setVisibility(VISIBLE);
            guideBackground.setVisibility(VISIBLE);

            tvDegreeX.setVisibility(VISIBLE);
            tvDegreeY.setVisibility(VISIBLE);

            // Directions 1 and 3 sweep 0→60 and directions 2 and 4 sweep 0→-60, repeating every
            // second until the direction changes.
            if (tiltDirection == 1 || tiltDirection == 3) {
                animator = ValueAnimator.ofFloat(0, 60);
            } else if (tiltDirection == 2 || tiltDirection == 4) {
                animator = ValueAnimator.ofFloat(0, -60);
            }
            animator.setDuration(1000);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(new TiltUpdateListener(this));
            animator.start();
        }
    }

    @Override
    public void onTiltChanged(double x, double y, double z) {
        // referenceX and referenceY are only ever set to 0 in this class, so this in effect
        // negates each reading; z is ignored.
        x = referenceX - x;
        y = referenceY - y;
        updateTilt(x, y);
    }

    private void startRotation(boolean isLeft) {
        // Builds a loop only when none is running, so repeated orientation callbacks keep the
        // current loop going instead of restarting it.
        if (animator == null) {
            if (isLeft) {
                animator = ValueAnimator.ofFloat(0, -90);
            } else {
                animator = ValueAnimator.ofFloat(0, 90);
            }
            animator.setDuration(1500);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(new RotationUpdateListener(this));
            animator.start();
        }
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    // endregion

    // region Public Methods
    public void setGuideState(boolean mIs3dMode, int mDeviceOrientation) {
        // Entering 3D mode resets mode to 0, which makes later orientation callbacks do nothing,
        // and disables the orientation sensor.
        if (mIs3dMode) {
            if (isListening) {
                return;
            }
            isListening = true;
            lastTiltDirection = -1;
            mode = 0;
            TiltSensorManager.getInstance(getContext()).addListener(this);
            orientationSensor.disable();
            setVisibility(VISIBLE);
            tvDegreeX.setVisibility(VISIBLE);
            tvDegreeY.setVisibility(VISIBLE);

        } else {
            // Orientation 0 turns the guide off completely: it is hidden and neither sensor stays
            // active.
            if (mDeviceOrientation == 0) {
                isListening = false;
                mode = 0;
                setVisibility(INVISIBLE);
                TiltSensorManager.getInstance(getContext()).removeListener(this);
                orientationSensor.disable();
            } else {
                // Repeating the same orientation returns before stopAnimation, so a rotation loop
                // that is already running is left alone.
                if (mode == mDeviceOrientation) {
                    return;
                }
                isListening = false;
                mode = mDeviceOrientation;
                orientationSensor.enable();
                TiltSensorManager.getInstance(getContext()).removeListener(this);
                setVisibility(VISIBLE);
                tvDegreeX.setVisibility(INVISIBLE);
                tvDegreeY.setVisibility(INVISIBLE);
            }
        }
        // Each path that does not return early ends with any loop cancelled; the next sensor
        // callback starts a new one.
        stopAnimation();
    }

    // endregion

    // region Internal Utilities

    private boolean isNearLandscape(int orientation) {
        //landscape
        return (orientation >= 70 && orientation <= 110) || (orientation >= 250 && orientation <= 290);
    }

    /**
     * Example: 350 or 15 counts as portrait, and so does 180; 30 does not.
     */
    private boolean isNearPortrait(int orientation) {
        //portrait
        return orientation >= 340 || orientation <= 20 || (orientation >= 160 && orientation <= 200);
    }

    // endregion

}
