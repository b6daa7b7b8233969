package com.pribetix.camera.text.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text editor's field: the chosen colour goes to the text, or, with the background plate on,
 * to a rounded plate behind black or white text (whichever reads better).
 */
public class BackgroundedEditText extends AppCompatEditText {
    private int color = Color.WHITE;
    private boolean backgroundVisible;

    public BackgroundedEditText(Context context) {
        this(context, null);
    }

    public BackgroundedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        apply();
    }

    public void setColor(int color) {
        this.color = color;
        apply();
    }

    public int getCurrentColor() {
        return color;
    }

    public void setBackgroundVisible(boolean visible) {
        backgroundVisible = visible;
        apply();
    }

    public boolean isBackgroundVisible() {
        return backgroundVisible;
    }

    private void apply() {
        if (backgroundVisible) {
            GradientDrawable plate = new GradientDrawable();
            plate.setColor(color);
            plate.setCornerRadius(16 * getResources().getDisplayMetrics().density);
            setBackground(plate);
            int luminance = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
            setTextColor(luminance > 150 ? Color.BLACK : Color.WHITE);
        } else {
            setBackground(null);
            setTextColor(color);
        }
    }

    /** The field as a picture (text and plate, no cursor), for a text sticker. */
    public Bitmap snapshot() {
        if (isLayoutRequested()) {
            // The text changed since the last layout pass (saved at once): the field takes its size for it first.
            measure(MeasureSpec.makeMeasureSpec(((View) getParent()).getWidth(), MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
            layout(getLeft(), getTop(), getLeft() + getMeasuredWidth(), getTop() + getMeasuredHeight());
        }
        boolean cursor = isCursorVisible();
        setCursorVisible(false);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        setCursorVisible(cursor);
        return bitmap;
    }
}
