/*
 * A header for a pull-to-refresh list with three looks: pull, with the arrow turning back down;
 * release, with the arrow flipped up; and refreshing, with the arrow hidden and the progress bar
 * shown. The two rotations are built once and reused. Each state method clears the arrow's current
 * animation before starting another or hiding the arrow. resetToPull restores the pull look
 * without animating.
 */
package com.fennomex.camera.lite.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class PullToRefreshHeaderView extends FrameLayout {
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView subText;
    private ImageView arrowImage;
    private RotateAnimation flipUpAnimation, flipDownAnimation;

    public PullToRefreshHeaderView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.header_view, this);
        titleText = findViewById(R.id.pull_to_refresh_text);
        progressBar = findViewById(R.id.pull_to_refresh_progress);
        subText = findViewById(R.id.pull_to_refresh_sub_text);
        arrowImage = findViewById(R.id.pull_to_refresh_image);

        // Rotates the arrow about its center from 0 to -180 degrees in 180 ms. fillAfter keeps the
        // final angle after the animation ends, so the arrow stays flipped until another animation
        // starts or clearAnimation is called.
        flipUpAnimation = new RotateAnimation(0f, -180f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        flipUpAnimation.setDuration(180);
        flipUpAnimation.setFillAfter(true);
        // The exact reverse of the flip up, from -180 back to 0 degrees, so starting it after a
        // release flip turns the arrow smoothly back down.
        flipDownAnimation = new RotateAnimation(-180f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        flipDownAnimation.setDuration(180);
        flipDownAnimation.setFillAfter(true);
    }

    public void showPullLabel() {
        titleText.setText(R.string.pull_to_refresh_pull_label);
        arrowImage.clearAnimation();
        arrowImage.setVisibility(View.VISIBLE);
        arrowImage.startAnimation(flipDownAnimation);
        progressBar.setVisibility(View.GONE);
    }

    public void showRefreshing() {
        titleText.setText(R.string.pull_to_refresh_refreshing_label);
        arrowImage.clearAnimation();
        arrowImage.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

    }

    public void showReleaseLabel() {
        titleText.setText(R.string.pull_to_refresh_release_label);
        arrowImage.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        arrowImage.clearAnimation();
        arrowImage.startAnimation(flipUpAnimation);
    }

    /**
     * Clearing the animation drops any rotation that fillAfter kept, so the arrow snaps back to
     * its unrotated pose instead of rotating back as it does in showPullLabel.
     */
    public void resetToPull() {
        titleText.setText(R.string.pull_to_refresh_pull_label);
        arrowImage.setVisibility(View.VISIBLE);

        arrowImage.clearAnimation();
        progressBar.setVisibility(View.GONE);
    }

}
