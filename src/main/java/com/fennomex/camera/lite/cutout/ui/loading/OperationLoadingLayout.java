/*
 * Provides a dimmed overlay with a loading message. It is inflated from a layout and stays
 * invisible until setMessage or show is called. While visible it swallows touches so the content
 * behind it cannot be used, and hide takes it out of layout with GONE.
 */
package com.fennomex.camera.lite.cutout.ui.loading;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class OperationLoadingLayout extends FrameLayout {
    private TextView loadingText;

    public OperationLoadingLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OperationLoadingLayout(@NonNull Context context, @Nullable AttributeSet attrs, int
            defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_cut_loading, this);
        setBackgroundColor(getResources().getColor(R.color.credit_black_40));
        // Starts as INVISIBLE rather than GONE, so it keeps its layout space before first use.
        setVisibility(INVISIBLE);

        loadingText = findViewById(R.id.tv_loading);
    }

    public void setMessage(int resId) {
        loadingText.setText(resId);
        // Setting a message also reveals the overlay, so callers need no separate show call.
        setVisibility(VISIBLE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a visible overlay consumes touches; once hidden, normal handling resumes.
        if (getVisibility() == VISIBLE) {
            return true;
        }
        return super.onTouchEvent(event);
    }
}
