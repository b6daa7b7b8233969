/*
 * A tip overlay created through Builder from an Activity. The constructor inflates its layout and
 * sets click listeners on the confirm view and the prompt. show() finds the window-level parent
 * and posts a DelayedShowRunnable on it after 200 ms. fadeIn() plays the fade-in animation.
 * dismiss() detaches the view, marks it dismissed and stores that the tip should not show again.
 * show() must run before dismiss(), because only show() assigns parentView.
 */
package com.fennomex.camera.lite.camera.complete.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.utils.AppPreferences;

public class ModeChangeTipView extends FrameLayout {
    boolean dismissed;
    ViewGroup parentView;
    View modeChangeConfirmView;
    Activity activity;
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.classic_tip_layout, this, true);
        modeChangeConfirmView = findViewById(R.id.mode_change_confirm);
        modeChangeConfirmView.setOnClickListener(new ModeChangeClickListener(this));
        findViewById(R.id.pattern_cb_prompt).setOnClickListener(
                new PatternPromptClickListener(this));
    }

    final void fadeIn() {
        Animation scaleAnim = AnimationUtils.loadAnimation(activity, R.anim.float_view_fade_in);
        // Fill-after holds the view at the animation's final frame once it ends, instead of
        // snapping back.
        scaleAnim.setFillAfter(true);
        scaleAnim.setAnimationListener(new FadeInAnimationListener(this));
        startAnimation(scaleAnim);

    }
    private ModeChangeTipView(Activity activity) {
        super(activity);
        this.activity = activity;
        initView();
    }

    public boolean isDismissed() {
        return dismissed;
    }

    public void dismiss() {
        parentView.removeView(this);
        dismissed = true;
        AppPreferences.getInstance().setShowModeChangeTip(false);
    }
    public void show() {
        if (activity == null) {
            return;
        }
        // Attach above the content frame's parent so the tip overlays the whole window
        parentView = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getParent().getParent();
        // Posting through parentView runs the runnable on the UI thread, 200 ms later.
        parentView.postDelayed(new DelayedShowRunnable(this), 200);
    }

    public static class Builder {
        private Activity activity;

        public Builder(@NonNull Activity activity) {
            this.activity = activity;
        }

        @NonNull
        public ModeChangeTipView build() {
            return new ModeChangeTipView(activity);
        }
    }

}
