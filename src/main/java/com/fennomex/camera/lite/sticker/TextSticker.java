/*
 * Draws a text string over a background drawable as a sticker, with the drawable's intrinsic size
 * setting the sticker's size. Callers set the text and styling through chained setters, which only
 * change fields and textPaint. fitTextToBounds then shrinks the text size in 2px steps until the
 * wrapped text fits realBounds, truncating with an ellipsis if it still does not fit at the
 * minimum size. That call builds textLayout, which draw needs. draw applies the sticker matrix
 * twice, once for the background and once for the vertically centred text.
 */
package com.fennomex.camera.lite.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

/**
 * Sticker drawable that can be used for text display
 */
public class TextSticker extends Sticker {

    /**
     * The area the text is fitted and drawn into. Both it and bounds are set once from the
     * drawable's intrinsic size and never changed here.
     */
    private final Rect realBounds;
    private final TextPaint textPaint;
    private final Context context;
    private final Rect bounds;
    private Drawable drawable;
    private String text;
    /**
     * Passed to every StaticLayout built here, so measuring and drawing use the same spacing.
     */
    private float lineSpacingMultiplier = 1.0f;
    private float lineSpacingExtra = 0.0f;
    private Layout.Alignment alignment;
    private StaticLayout textLayout;
    /**
     * Lower limit of the shrinking loop in fitTextToBounds, 6sp in pixels.
     */
    private float minTextSize;
    private boolean bold;
    private boolean shadow;
    /**
     * Starting size for fitting, 32sp in pixels. fitTextToBounds never writes it, so each call
     * starts again from 32sp.
     */
    private float textSize;

    /**
     * Create new instance of sticker drawable
     *
     * @param context  context reference
     * @param drawable optional drawable object that will be used as sticker background
     */
    public TextSticker(@NonNull final Context context, @Nullable final Drawable drawable) {
        this.context = context;
        this.drawable = drawable;

        // A null drawable is replaced by the transparent background, so getWidth and getHeight
        // below always have a drawable to measure.
        if (this.drawable == null) {
            this.drawable =
                    ContextCompat.getDrawable(context, R.drawable.sticker_transparent_background);
        }

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        // Must come after the drawable is chosen, because both rects take the drawable's intrinsic
        // size.
        bounds = new Rect(0, 0, getWidth(), getHeight());
        realBounds = new Rect(0, 0, getWidth(), getHeight());

        // Example: at scaledDensity 3.0, the minimum is 18px and the starting size is 96px.
        minTextSize = spToPx(6);
        textSize = spToPx(32);
        alignment = Layout.Alignment.ALIGN_CENTER;

        textPaint.setTextSize(textSize);
    }

    @Override
    @NonNull
    public Sticker setAlpha(@IntRange(from = 0, to = 255) final int alpha) {
        applyAlpha(alpha);
        return this;
    }

    @NonNull
    public TextSticker setBold(@Nullable final boolean isBold) {
        // Fake bold makes the paint draw a synthetic stroke instead of switching to a bold
        // typeface.
        textPaint.setFakeBoldText(isBold);
        bold = isBold;
        return this;
    }

    @NonNull
    public TextSticker setTextColor(@ColorInt final int color) {
        textPaint.setColor(color);
        return this;
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public void recycle() {
        super.recycle();

        if (drawable != null) {
            drawable = null;
        }
    }

    @Nullable
    public String getText() {
        return this.text;
    }

    public boolean isBold() {
        return bold;
    }

    public boolean isShadow() {
        return shadow;
    }

    @NonNull
    public TextSticker fitTextToBounds() {
        int rectHeight = realBounds.height();
        int rectWidth = realBounds.width();

        CharSequence text = getText();
        // Null or empty text, a zero-sized area or a non-positive size skips fitting, and
        // textLayout keeps its previous value.
        if (text != null && text.length() > 0 && rectHeight > 0 && rectWidth > 0 && textSize > 0) {
            float textSizeTmp = textSize;
            int textHeight = measureTextHeight(text, rectWidth, textSizeTmp);
            // Example: starting at 95px with a minimum of 18px, the sizes go 95, 93, ..., 19 and
            // then 18, because Math.max clamps the last step. That exact value is what the
            // equality check below relies on.
            while (textHeight > rectHeight && textSizeTmp > minTextSize) {
                textSizeTmp = Math.max(textSizeTmp - 2, minTextSize);
                textHeight = measureTextHeight(text, rectWidth, textSizeTmp);
            }

            // Truncation only happens when the text is still too tall even at the minimum size.
            if (textSizeTmp == minTextSize && textHeight > rectHeight) {
                // A separate paint set to the minimum size is used to lay out and measure the
                // lines for truncation.
                TextPaint textPaintTmp = new TextPaint(textPaint);
                textPaintTmp.setTextSize(textSizeTmp);
                StaticLayout staticLayout =
                        new StaticLayout(text, textPaintTmp, rectWidth, Layout.Alignment.ALIGN_NORMAL,
                                lineSpacingMultiplier, lineSpacingExtra, false);

                if (staticLayout.getLineCount() > 0) {
                    // getLineForVertical returns the line under the bottom edge, so subtracting
                    // one gives the last line that is kept.
                    int lastLine = staticLayout.getLineForVertical(rectHeight) - 1;
                    if (lastLine >= 0) {
                        int start = staticLayout.getLineStart(lastLine);
                        int end = staticLayout.getLineEnd(lastLine);
                        float lineWidth = staticLayout.getLineWidth(lastLine);
                        float ellipseWidth = textPaintTmp.measureText("\u2026");
                        int index = rectWidth;
                        // index is fixed at rectWidth. end moves back one character at a time and
                        // the line is re-measured until the line plus the ellipsis fits the width.
                        while (index < lineWidth + ellipseWidth) {
                            --end;
                            lineWidth = textPaintTmp.measureText(text.subSequence(start, end + 1).toString());
                        }
                        // Replaces this.text with the truncated string, so later calls and the
                        // layout below work on the shortened text.
                        setText(text.subSequence(0, end) + "\u2026");
                    }
                }
            }

            // Leaves textPaint at the final fitted size, because measureTextHeight changed it
            // during the search.
            textPaint.setTextSize(textSizeTmp);
            textLayout =
                    new StaticLayout(this.text, textPaint, realBounds.width(), alignment, lineSpacingMultiplier,
                            lineSpacingExtra, true);
        }

        return this;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Matrix transformMatrix = getMatrix();

        canvas.save();
        canvas.concat(transformMatrix);
        // The background is stretched to the fixed bounds rect before being drawn under the
        // sticker matrix.
        if (this.drawable != null) {
            this.drawable.setBounds(bounds);
            this.drawable.draw(canvas);
        }
        // Each save/restore pair keeps one pass's transform from leaking into the next.
        canvas.restore();

        canvas.save();
        canvas.concat(transformMatrix);
        // When the text area spans the full width, the text is centred only vertically within the
        // sticker. Otherwise it is moved to realBounds and centred inside it. Example: height 200
        // and layout height 90 give 100 - 45 = 55 with integer division.
        if (realBounds.width() == getWidth()) {
            canvas.translate(0, getHeight() / 2 - textLayout.getHeight() / 2);
        } else {
            canvas.translate(realBounds.left, realBounds.top + realBounds.height() / 2 - textLayout.getHeight() / 2);
        }
        textLayout.draw(canvas);
        canvas.restore();
    }

    @NonNull
    public TextSticker applyAlpha(@IntRange(from = 0, to = 255) final int alpha) {
        textPaint.setAlpha(alpha);
        return this;
    }

    @NonNull
    public TextSticker setText(@Nullable final String text) {
        this.text = text;
        return this;
    }

    @NonNull
    public TextSticker setShadow(@Nullable final boolean isShadow, int shadowColor) {
        if (isShadow) {
            // Shadow with radius 5 and an offset of 3px right and down. A radius of 0 removes the
            // shadow layer.
            textPaint.setShadowLayer(5, 3, 3, shadowColor);
        } else {
            textPaint.setShadowLayer(0, 0, 0, shadowColor);
        }
        shadow = isShadow;
        return this;
    }

    /**
     * Measures by setting the size on the shared textPaint, so the paint is left at whatever size
     * was measured last.
     */
    protected int measureTextHeight(@NonNull CharSequence text, int rectWidth, float textSizeTmp) {
        textPaint.setTextSize(textSizeTmp);
        StaticLayout staticLayout =
                new StaticLayout(text, textPaint, rectWidth, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier,
                        lineSpacingExtra, true);
        return staticLayout.getHeight();
    }

    /**
     * scaledDensity includes the user's font scale setting, so these sizes follow the system text
     * size.
     */
    private float spToPx(float sp) {
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }
}
