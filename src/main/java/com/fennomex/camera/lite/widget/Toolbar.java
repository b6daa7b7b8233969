/*
 * Builds its children on first use. initialize adds a 48 dp back button and a title that fills the
 * rest of the width. It returns early once the title exists, so neither repeated calls nor
 * setTitleText add the views twice.
 */
package com.fennomex.camera.lite.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

/**
 * Title bar of the gallery overlays: a back arrow that presses back on the activity, and a title.
 */
public class Toolbar extends LinearLayout {
    private TextView titleView;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize() {
        if (titleView != null) {
            return;
        }
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 48 dp converted to pixels for this screen, used for both the back button's width and
        // height.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        ImageView back = new ImageView(getContext());
        back.setId(R.id.toolbar_back);
        back.setImageResource(R.drawable.icon_back);
        back.setScaleType(ImageView.ScaleType.CENTER);
        // Back is pressed only when the view's context is an Activity; otherwise the tap does
        // nothing.
        back.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        });
        addView(back, new LayoutParams(size, size));
        titleView = new TextView(getContext());
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(18);
        // Zero width with weight 1 lets the title fill the space to the right of the button.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setTitleText(CharSequence title) {
        // Builds the views on demand, so a title can be set before initialize is ever called.
        initialize();
        titleView.setText(title);
    }
}
