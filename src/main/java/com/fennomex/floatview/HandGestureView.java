/*
 * Builder collects the activity, text and type, and the constructor builds a half-dark frame with
 * a white 40 dp circle in the centre and a white label 160 dp above the bottom. show adds this
 * frame over the activity's whole decor view and starts an endless one-second loop that moves the
 * circle from +50 dp to −50 dp. Type 0 moves it vertically and any other value moves it
 * horizontally. dismiss, also run by a tap anywhere on the frame, cancels the loop and detaches
 * the frame.
 */
package com.fennomex.floatview;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A full-screen hint over the activity: a moving hand mark showing the gesture (type 0 swipe up,
 * 1 swipe sideways) and a line of text. A tap dismisses it.
 */
public class HandGestureView extends FrameLayout {
    private final Activity activity;
    private final View hand;
    private ObjectAnimator animator;
    private final int type;

    HandGestureView(Activity activity, CharSequence text, int type) {
        super(activity);
        this.activity = activity;
        this.type = type;
        setTag("HandGestureViewTag");
        // An alpha of 128 out of 255 dims the screen by about half.
        setBackgroundColor(Color.argb(128, 0, 0, 0));
        float density = getResources().getDisplayMetrics().density;
        hand = new View(activity);
        android.graphics.drawable.GradientDrawable dot = new android.graphics.drawable.GradientDrawable();
        dot.setShape(android.graphics.drawable.GradientDrawable.OVAL);
        dot.setColor(Color.WHITE);
        hand.setBackground(dot);
        // 40 dp becomes 120 px at density 3.
        addView(hand, new LayoutParams((int) (40 * density), (int) (40 * density), Gravity.CENTER));
        TextView label = new TextView(activity);
        label.setText(text);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        params.bottomMargin = (int) (160 * density);
        addView(label, params);
        // The click listener on the full frame also consumes touches, so the activity beneath gets
        // no taps while the hint is shown.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show() {
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A 100 dp travel, run from half below or right of centre to half above or left of it.
        float distance = 100 * getResources().getDisplayMetrics().density;
        // Any type other than 0 gets the sideways motion.
        animator = type == 0 ? ObjectAnimator.ofFloat(hand, "translationY", distance / 2, -distance / 2)
                : ObjectAnimator.ofFloat(hand, "translationX", distance / 2, -distance / 2);
        animator.setDuration(1000);
        // Each repeat restarts from the start value, so the circle jumps back and moves again.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    public void dismiss() {
        // animator is null if show was never called.
        if (animator != null) {
            animator.cancel();
        }
        // A frame that is not attached is left alone, so calling dismiss twice does nothing the
        // second time.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public static class Builder {
        private final Activity activity;
        private CharSequence text;
        private int type;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public void setText(CharSequence text) {
            this.text = text;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Unset fields give null text and type 0, the swipe-up motion.
         */
        public HandGestureView build() {
            return new HandGestureView(activity, text, type);
        }
    }
}
