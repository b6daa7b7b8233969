/*
 * Full-screen guide overlay for the camera that inflates a hand image with a caption, builds two
 * hand animations and hides itself on the first accepted touch. Every touch is consumed, so
 * nothing beneath the overlay receives input while it is shown.
 */
package com.fennomex.camera.lite.views.camerapreview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.utils.AppPreferences;
import com.fennomex.camera.lite.utils.ClickUtils;

import org.uma.util.DensityUtils;

public class CameraGuideView extends FrameLayout {

    @BindView(R.id.guide_hand)
    ImageView handView;

    @BindView(R.id.guide_layout)
    View viewLayout;

    @BindView(R.id.guide_text)
    TextView handText;
    private AnimationSet handInAnimation;
    private AnimationSet handLoopAnimation;
    /**
     * Screen width in pixels, read once when the view is built.
     */
    private int screenWidth;

    public CameraGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        inflate(getContext(), R.layout.snippet_camera_guide, this);
        ButterKnife.bind(this);
        screenWidth = DensityUtils.getScreenSize(context).x;

        handInAnimation = new AnimationSet(false);
        // Slides the hand from 30% of its own width right of its place to 30% left over 1300 ms,
        // slowing toward the end. The fade below starts at 1300 ms, when the slide stops, and
        // takes the hand from opaque to invisible in 100 ms.
        TranslateAnimation slideAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.30f,
                TranslateAnimation.RELATIVE_TO_SELF, -0.3f,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0);
        slideAnimation.setFillAfter(true);
        slideAnimation.setDuration(1300);
        slideAnimation.setInterpolator(new DecelerateInterpolator());
        AlphaAnimation fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeAnimation.setFillAfter(true);
        fadeAnimation.setDuration(100);
        fadeAnimation.setStartOffset(1300);

        handInAnimation.addAnimation(slideAnimation);
        handInAnimation.addAnimation(fadeAnimation);
        // These flags keep the hand at its first frame before the start and at its faded last
        // frame after the end.
        handInAnimation.setFillAfter(true);
        handInAnimation.setFillBefore(true);
        handInAnimation.setFillEnabled(true);

        handLoopAnimation = new AnimationSet(false);
        // Moves the hand vertically from 5% of its height below its place to 30% above over 1400
        // ms, while alpha rises from 0.9 to 1 in the first 100 ms.
        slideAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.05f, TranslateAnimation.RELATIVE_TO_SELF, -0.3f);
        slideAnimation.setDuration(1400);
        slideAnimation.setFillAfter(true);
        slideAnimation.setFillEnabled(true);
        fadeAnimation = new AlphaAnimation(0.9f, 1f);
        fadeAnimation.setFillAfter(true);
        fadeAnimation.setDuration(100);
        fadeAnimation.setFillEnabled(true);

        handLoopAnimation.addAnimation(slideAnimation);
        handLoopAnimation.addAnimation(fadeAnimation);
        handLoopAnimation.setFillAfter(true);
        handLoopAnimation.setFillBefore(true);
        handLoopAnimation.setFillEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the click gate refuses, the touch is still consumed but the guide stays visible.
        if (!ClickUtils.isClickAllowed()) {
            return true;
        }

        // Only ACTION_DOWN dismisses: the view goes GONE and the hand's animation is stopped, and
        // both preference branches end the same way.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (AppPreferences.getInstance().isCameraGuideEnabled()) {
                setVisibility(GONE);
                handView.clearAnimation();
            } else {
                setVisibility(GONE);
                handView.clearAnimation();
            }
            return true;
        }

        return true;
    }
}
