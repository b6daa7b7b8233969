/*
 * Shows a full-width loading row with 16 dp of padding above and below, whose refresh icon spins
 * nonstop while the row is attached to a window. Attaching starts the spin and detaching stops it,
 * so whoever adds the row does not need to manage the animation.
 */
package com.fennomex.camera.lite.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennomex.camera.widget.R;

import org.uma.utils.DensityUtils;

/**
 * 上拉更多， 刷新控件
 */
public class LoadMoreView extends FrameLayout {
    private RotateAnimation rotateAnimation;
    private View refreshIcon;
    private boolean loading;

    public LoadMoreView(@NonNull Context context) {
        this(context, null);
    }

    public LoadMoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_load_more_layout, this);
        int dp16 = DensityUtils.dp2px(context, 16);
        setPadding(0, dp16, 0, dp16);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        refreshIcon = findViewById(R.id.refresh_icon);
        // Turns a full circle around the icon's own center in 500 ms and restarts forever.
        rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(500);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts spinning as soon as the row appears and stops when it is removed, so no animation
        // keeps running on a detached view.
        setLoading(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setLoading(false);
    }

    /**
     * Can also be called directly to pause or resume the spin while the row stays attached.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        if (loading) {
            refreshIcon.startAnimation(rotateAnimation);
        } else {
            refreshIcon.clearAnimation();
        }
    }
}
