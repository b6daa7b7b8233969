/*
 * Inflates a permission guide made of a background panel, a gray-tinted seek bar track and thumb,
 * and a hand image, then positions and schedules it. Inflation registers a GuidePreDrawListener on
 * the background. Each layout pass that changes bounds places the track, thumb and hand from the
 * background's right edge, then posts StartGuideRunnable. Detaching ends animator and drops any
 * pending start.
 */
package com.fennomex.camera.lite.window;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.utils.DrawableUtils;
import org.uma.utils.DensityUtils;

public class PermissionGuideImageView extends FrameLayout {

    ImageView handView;
    View backgroundView;
    ImageView seekBarBg;
    ImageView seekBarThumb;

    int thumbTranslationX;
    int handTranslationX;

    /**
     * A single instance is posted each time, so one removeCallbacks call in onDetachedFromWindow
     * cancels every pending post of it.
     */
    private Runnable startRunnable = new StartGuideRunnable(this);

    ValueAnimator animator;

    public PermissionGuideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }


    @Override
    protected void onDetachedFromWindow() {
        // animator is only ended if it was assigned.
        if (animator != null) {
            animator.end();
        }
        removeCallbacks(startRunnable);

        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            positionViews();
        }
    }

    final void positionViews() {
        Context context = getContext();

        // background view left
        // seek bar bg right = {background view right} - 20dp
        // seek bar thumb left = {seek bar bg left} - thumb / 2
        // hand view left = {seek bar bg left} - 20dp

        float backgroundViewX = ViewCompat.getX(backgroundView);
        float backgroundViewWidth = backgroundView.getWidth();

        float gap = DensityUtils.dp2px(context, 20f);
        float backgroundViewRight = backgroundViewX + backgroundViewWidth
                - gap;
        // Example: with the background at x 0, a width of 300 px and a 20 dp gap of 60 px, the
        // track's right edge is 240, so a 200 px track starts at 40, a 50 px thumb at 15 and the
        // hand at -20.
        float bgViewLeft = backgroundViewRight - seekBarBg.getWidth();
        // getWidth returns int, so half the thumb width is truncated by integer division before
        // the subtraction.
        float thumbViewLeft = bgViewLeft - seekBarThumb.getWidth() / 2;
        float handViewLeft = bgViewLeft - gap;

        thumbTranslationX = (int) thumbViewLeft;
        handTranslationX = (int) handViewLeft;

        ViewCompat.setTranslationX(seekBarBg, bgViewLeft);
        ViewCompat.setTranslationX(seekBarThumb, thumbTranslationX);
        ViewCompat.setTranslationX(handView, handTranslationX);

        int thumbHalfHeight = seekBarThumb.getHeight() / 2;
        int handViewHalfHeight = handView.getHeight() / 2;
        // Moves the hand down by half its own height, half the thumb height and 9 dp.
        ViewCompat.setTranslationY(handView, handViewHalfHeight + thumbHalfHeight + DensityUtils.dp2px(context, 9f));

        // Each layout pass with changed bounds posts another start 500 ms later.
        this.postDelayed(startRunnable, 500);

    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.permission_guide_float_view, this, true);

        handView = (ImageView) this.findViewById(R.id.rl_hand_view);
        backgroundView = this.findViewById(R.id.rl_background_view);
        seekBarBg = (ImageView) findViewById(R.id.rl_seekbar_bg);
        seekBarThumb = (ImageView) findViewById(R.id.rl_seekbar_thumb);

        int color = getResources().getColor(android.R.color.darker_gray);

        seekBarBg.setImageDrawable(DrawableUtils.getTintedDrawable(MainApplication.getAppContext(), R.drawable.img_guid_enable_seekbar_bg, color));
        seekBarThumb.setImageDrawable(DrawableUtils.getTintedDrawable(MainApplication.getAppContext(), R.drawable.img_guid_enable_seekbar_thumb, color));

        ViewTreeObserver viewTreeObserver = backgroundView.getViewTreeObserver();
        GuidePreDrawListener startGuidePreDrawListener = new GuidePreDrawListener(this);
        viewTreeObserver.addOnPreDrawListener(startGuidePreDrawListener);
    }


}
