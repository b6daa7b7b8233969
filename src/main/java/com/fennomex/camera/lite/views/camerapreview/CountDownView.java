/*
 * An on-screen self-timer. start shows the number of seconds and posts a tick to the main looper
 * every second. Each tick lowers the count and either shows it, with an optional beep, or at zero
 * hides the view and calls beginCapture. cancel stops the ticks and hides the view, and isCounting
 * is true only while seconds remain. The tone generator is made on the first beep and released
 * when the view leaves its window.
 */
package com.fennomex.camera.lite.views.camerapreview;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

/**
 * The self-timer: shows the seconds left, one per second, and asks for the capture at zero.
 */
public class CountDownView extends FrameLayout {

    public interface Listener {
        void beginCapture();
    }

    TextView mRemainingSecondsView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Listener listener;
    private int remaining;
    private boolean playSound;
    private ToneGenerator toneGenerator;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // With start(3), 3 shows at once, 2 after one second and 1 after two; after three
            // seconds the count hits 0 and capture begins without 0 ever being shown.
            remaining--;
            if (remaining <= 0) {
                // cancel runs before the listener, so the view is already hidden and isCounting is
                // false when beginCapture is called.
                cancel();
                if (listener != null) {
                    listener.beginCapture();
                }
            } else {
                showRemaining();
                handler.postDelayed(this, 1000);
            }
        }
    };

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.count_down_view, this);
        ButterKnife.bind(this);
        setVisibility(INVISIBLE);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public boolean isCounting() {
        return remaining > 0;
    }

    public void start(int seconds, boolean playSound) {
        // A zero or negative count is ignored and leaves any running countdown alone.
        if (seconds <= 0) {
            return;
        }
        this.playSound = playSound;
        remaining = seconds;
        setVisibility(VISIBLE);
        showRemaining();
        // Removing a pending tick first keeps a restart from running two tick chains at once.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    public void cancel() {
        remaining = 0;
        handler.removeCallbacks(tick);
        setVisibility(INVISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After release, showRemaining makes a new generator if beeping happens again.
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }

    private void showRemaining() {
        mRemainingSecondsView.setText(String.valueOf(remaining));
        if (playSound) {
            if (toneGenerator == null) {
                // Volume 80 on ToneGenerator's 0 to 100 scale; each beep lasts 100 ms.
                toneGenerator = new ToneGenerator(AudioManager.STREAM_SYSTEM, 80);
            }
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 100);
        }
    }
}
