/*
 * Draws a SeekBar track as 49 thin vertical bars, then lets SeekBar draw itself on top. Both the
 * current progress and a reference position set through setScaledProgress are multiplied by 0.49
 * into bar-index units. Bars lying between those two positions take a highlight colour. Every 12th
 * bar is white and taller, and the rest take a dim colour.
 */
package com.fennomex.camera.lite.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class AceSeekbar extends SeekBar {
    /**
     * Forty-nine bars, so with the 0.49 scaling a progress of 100 lands at bar index 49.
     */
    private final int segmentCount = 49;

    private RectF barRect = new RectF();
    private Paint barPaint = new Paint();
    private float barWidth;
    private float barHeight;
    private float barTopPadding;

    /**
     * Reference position in bar-index units. While it is 0, a positive progress highlights bars
     * from 0 up to the progress.
     */
    private float progressScale = 0.0f;

    public AceSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);

        barWidth = getResources().getDimensionPixelSize(R.dimen.seekbar_progress_width);
        barHeight = getResources().getDimensionPixelSize(R.dimen.seekbar_progress_height);
        barTopPadding = getResources().getDimensionPixelSize(R.dimen.seekbar_progress_top_padding);
    }

    public void setScaledProgress(float maxProgress, int progress) {
        // Example: maxProgress 50 gives a reference of 24.5. Progress 80 then gives 39.2 in
        // onDraw, so bars 25..39 are highlighted.
        this.progressScale = maxProgress * 0.49f;
        this.setProgress(progress);

        this.invalidate();
    }

    @Override
    protected  synchronized void onDraw(Canvas canvas) {
        float segmentWidth = getWidth() / (float)this.segmentCount;
        float normalizedProgress = this.getProgress() * 0.49f;

        for (int i = 0; i < this.segmentCount; i++) {

            // Progress below the reference highlights bars in (progress, reference]. Progress
            // above it highlights [reference, progress). Example: progress 20 (9.8) with reference
            // 24.5 highlights bars 10..24.
            if (normalizedProgress < this.progressScale && (float)i <= this.progressScale && (float)i > normalizedProgress) {
                barPaint.setColor(getResources().getColor(com.chipoads.makeup.packglo.R.drawable.ic_launcher_background));
            } else if (normalizedProgress > this.progressScale && (float)i >= this.progressScale && (float)i < normalizedProgress) {
                barPaint.setColor(getResources().getColor(com.chipoads.makeup.packglo.R.drawable.ic_launcher_background));
            } else if (i % 12 == 0) {
                barPaint.setColor(Color.WHITE);
            } else {
                barPaint.setColor(getResources().getColor(com.chipoads.makeup.packglo.R.drawable.googleg_disabled_color_18));
            }

            // Each bar is centred in its slot of width getWidth()/49.
            float leftCoordinate = segmentWidth * i + segmentWidth / 2 - barWidth / 2;
            // Bars 0, 12, 24, 36 and 48 get full height and the others are shorter by
            // barTopPadding. Either way the bar is centred vertically.
            float h = i % 12 == 0 ? barHeight : (barHeight - barTopPadding);
            float topCoordinate = (getHeight() - h) / 2;

            barRect.set(leftCoordinate, topCoordinate,  leftCoordinate + barWidth, topCoordinate + h);
            canvas.drawRect(barRect, barPaint);
        }

        // Called last so the thumb and standard drawing appear over the bars.
        super.onDraw(canvas);
    }
}
