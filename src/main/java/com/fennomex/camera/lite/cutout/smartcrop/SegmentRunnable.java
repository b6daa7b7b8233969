/*
 * Runs one queued stroke's segmentation on the crop's current bitmap. It raises the crop's
 * segmenting flag, then passes the crop rectangle, output pixel array, stroke points and stroke
 * width unchanged to the segmenter.
 */
package com.fennomex.camera.lite.cutout.smartcrop;

import android.graphics.Point;

import com.fennomex.camera.lite.ai.segment.SmartCropSegmenter;

import java.util.List;

/**
 * A stroke's segmentation that waited for the previous one to finish.
 */
class SegmentRunnable implements Runnable {
    private final OperationUISmartCrop crop;
    private final SmartCropSegmenter segmenter;
    private final int[] cropRect;
    private final int[] segPixels;
    private final List<Point> points;
    private final int strokeWidth;

    SegmentRunnable(OperationUISmartCrop crop, SmartCropSegmenter segmenter, int[] cropRect, int[] segPixels,
                    List<Point> points, int strokeWidth) {
        this.crop = crop;
        this.segmenter = segmenter;
        this.cropRect = cropRect;
        this.segPixels = segPixels;
        this.points = points;
        this.strokeWidth = strokeWidth;
    }

    @Override
    public void run() {
        // With no live bitmap the run is dropped, and the segmenting flag stays as it was.
        if (crop.bitmap == null || crop.bitmap.isRecycled()) {
            return;
        }
        crop.isSegmenting = true;
        segmenter.segment(crop.bitmap, cropRect, segPixels, points, strokeWidth);
    }
}
