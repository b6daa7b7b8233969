/*
 * A compact store button that switches between a download icon, an in-progress bar and an apply
 * label based on state. A click on the inflated root is throttled by ClickUtils.canClick and
 * ignored when no listener is set. In state 0 it moves to state 1 and calls onDownload; in state 2
 * it calls apply; other states ignore clicks. Leaving state 1 is up to the owner through setState,
 * and setProgress only moves the bar.
 */
package com.fennomex.camera.lite.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennomex.camera.lite.store.R;
import com.fennomex.camera.lite.utils.ClickUtils;

public class SmallProgressButton extends FrameLayout implements View.OnClickListener {

    private ProgressBar progressBar;
    private TextView labelView;
    private ImageView iconView;
    private View rootView;

    private int state = 0; // 0 : download  1 : downloading  2: apply

    public SmallProgressButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SmallProgressButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        inflate(context, R.layout.store_small_button, this);
        rootView = findViewById(R.id.root_layout);
        progressBar = findViewById(R.id.progress_bar);
        iconView = findViewById(R.id.loading_icon);
        labelView = findViewById(R.id.apply);
        rootView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The throttle is checked before the listener, so a click rejected here is dropped whether
        // or not a listener exists.
        if(!ClickUtils.canClick()){
            return;
        }
        if (listener == null) {
            return;
        }
        switch (state) {
            case 0:
                // State and UI switch to downloading before the listener runs. A listener that
                // calls setState or setProgress at once therefore overrides this rather than being
                // overridden.
                state = 1;
                progressBar.setProgress(0);
                updateState();
                listener.onDownload();
                break;
            case 2:
                listener.apply();
                break;
        }
    }


    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Any int is accepted. Values outside 0 to 2 keep the current look, and only 0 and 2 respond
     * to clicks.
     */
    public void setState(int state) {
        this.state = state;
        updateState();
    }

    /**
     * The label is visible only in state 2, and the progress bar only in state 1. The background
     * becomes transparent while downloading.
     */
    private void updateState() {
        switch (state) {
            case 0:
                progressBar.setVisibility(GONE);
                labelView.setVisibility(GONE);
                iconView.setVisibility(VISIBLE);
                iconView.setImageResource(R.drawable.ic_download);
                rootView.setBackgroundResource(R.drawable.store_small_btn_bg);
                break;
            case 1:
                progressBar.setVisibility(VISIBLE);
                labelView.setVisibility(GONE);
                iconView.setVisibility(VISIBLE);
                iconView.setImageResource(R.drawable.ic_download_loading);
                rootView.setBackgroundResource(R.color.transparent);
                break;
            case 2:
                progressBar.setVisibility(GONE);
                labelView.setVisibility(VISIBLE);
                iconView.setVisibility(GONE);
                rootView.setBackgroundResource(R.drawable.store_small_btn_bg);
                break;
        }
    }


    public interface Listener {
        void apply();

        void onDownload();
    }


}
