/*
 * A footer for a pull-to-refresh list that switches between a loading state, with a progress bar
 * and loading text, and an idle pull-up prompt. showPullUpLabel and resetState produce the same
 * result, so either one returns the footer to idle.
 */
package com.fennomex.camera.lite.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class PullToRefreshFooterView extends FrameLayout {
    private ProgressBar progressBar;
    private TextView footerText;

    public PullToRefreshFooterView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.footer_view, this);
        progressBar = findViewById(R.id.pull_to_refresh_footer_progress);
        footerText = findViewById(R.id.pull_to_refresh_footer_text);

        // The progress bar starts hidden, so a new footer shows no spinner until showLoading is
        // called.
        progressBar.setVisibility(View.GONE);
    }

    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        footerText.setText(R.string.loading);
    }

    public void showPullUpLabel() {
        progressBar.setVisibility(View.GONE);
        footerText.setText(R.string.pull_to_refresh_pull_up_label);
    }

    public void resetState() {
        progressBar.setVisibility(View.GONE);
        footerText.setText(R.string.pull_to_refresh_pull_up_label);
    }

}
