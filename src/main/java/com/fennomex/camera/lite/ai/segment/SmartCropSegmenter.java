package com.fennomex.camera.lite.ai.segment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;

import bolts.Task;

/**
 * Separates the subject from its background inside a rectangle of a picture. The background
 * colour is taken from the rectangle's border; pixels far enough from it (or under the user's
 * stroke) are subject, and only the subject parts connected to the stroke are kept (all parts
 * larger than 1% of the rectangle when there is no stroke). The result is a mask the size of the
 * picture, 1 for subject, merged with the mask given.
 */
public class SmartCropSegmenter {
    /** Colour distance (RGB, squared) from the background above which a pixel is subject. */
    private static final int THRESHOLD_SQ = 60 * 60;

    public interface CallBack {
        void onSegmentFinished(int[] result);
    }

    private CallBack callBack;

    public SmartCropSegmenter(Context context) {
    }

    /** Nothing to load for the rule; kept so callers can warm it up early. */
    public void prepare() {
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /** Segments in the background and reports the mask (null on failure) on the UI thread. */
    public void segment(Bitmap bitmap, int[] cropRect, int[] segPixels, List<Point> points, int strokeWidth) {
        Task.callInBackground(() -> computeMask(bitmap, cropRect, segPixels, points, strokeWidth))
                .continueWith(task -> {
                    if (callBack != null) {
                        callBack.onSegmentFinished(task.isFaulted() ? null : task.getResult());
                    }
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
    }

    /** cropRect is {left, top, right, bottom} in picture pixels; segPixels and points may be null. */
    public static int[] computeMask(Bitmap bitmap, int[] cropRect, int[] segPixels, List<Point> points, int strokeWidth) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int left = clamp(cropRect[0], 0, w - 1), top = clamp(cropRect[1], 0, h - 1);
        int right = clamp(cropRect[2], left, w - 1), bottom = clamp(cropRect[3], top, h - 1);
        int rw = right - left + 1, rh = bottom - top + 1;
        int[] px = new int[rw * rh];
        bitmap.getPixels(px, 0, rw, left, top, rw, rh);

        long sr = 0, sg = 0, sb = 0;
        int n = 0;
        for (int i = 0; i < px.length; i++) {
            int x = i % rw, y = i / rw;
            if (x == 0 || y == 0 || x == rw - 1 || y == rh - 1) {
                sr += (px[i] >> 16) & 0xFF;
                sg += (px[i] >> 8) & 0xFF;
                sb += px[i] & 0xFF;
                n++;
            }
        }
        int br = (int) (sr / n), bg = (int) (sg / n), bb = (int) (sb / n);

        boolean[] subject = new boolean[px.length];
        for (int i = 0; i < px.length; i++) {
            int dr = ((px[i] >> 16) & 0xFF) - br, dg = ((px[i] >> 8) & 0xFF) - bg, db = (px[i] & 0xFF) - bb;
            subject[i] = dr * dr + dg * dg + db * db > THRESHOLD_SQ;
        }
        boolean hasStroke = points != null && !points.isEmpty();
        if (hasStroke) {
            int r = Math.max(1, strokeWidth);
            for (Point p : points) {
                for (int y = Math.max(top, p.y - r); y <= Math.min(bottom, p.y + r); y++) {
                    for (int x = Math.max(left, p.x - r); x <= Math.min(right, p.x + r); x++) {
                        subject[(y - top) * rw + (x - left)] = true;
                    }
                }
            }
        }

        boolean[] keep = new boolean[px.length];
        boolean[] seen = new boolean[px.length];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        int minArea = hasStroke ? 0 : px.length / 100;
        for (int start = 0; start < px.length; start++) {
            if (!subject[start] || seen[start]) {
                continue;
            }
            int[] region = new int[16];
            int size = 0;
            boolean touchesStroke = false;
            queue.add(start);
            seen[start] = true;
            while (!queue.isEmpty()) {
                int i = queue.poll();
                if (size == region.length) {
                    region = Arrays.copyOf(region, size * 2);
                }
                region[size++] = i;
                int x = i % rw, y = i / rw;
                if (hasStroke && !touchesStroke) {
                    touchesStroke = nearStroke(points, x + left, y + top, strokeWidth);
                }
                int[] next = {x > 0 ? i - 1 : -1, x < rw - 1 ? i + 1 : -1, y > 0 ? i - rw : -1, y < rh - 1 ? i + rw : -1};
                for (int j : next) {
                    if (j >= 0 && subject[j] && !seen[j]) {
                        seen[j] = true;
                        queue.add(j);
                    }
                }
            }
            if (hasStroke ? touchesStroke : size > minArea) {
                for (int k = 0; k < size; k++) {
                    keep[region[k]] = true;
                }
            }
        }

        int[] result = new int[w * h];
        if (segPixels != null && segPixels.length == result.length) {
            for (int i = 0; i < result.length; i++) {
                result[i] = segPixels[i] != 0 ? 1 : 0;
            }
        }
        for (int i = 0; i < px.length; i++) {
            if (keep[i]) {
                result[(i / rw + top) * w + i % rw + left] = 1;
            }
        }
        return result;
    }

    private static boolean nearStroke(List<Point> points, int x, int y, int strokeWidth) {
        int r = Math.max(1, strokeWidth);
        for (Point p : points) {
            if (Math.abs(p.x - x) <= r && Math.abs(p.y - y) <= r) {
                return true;
            }
        }
        return false;
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }
}
