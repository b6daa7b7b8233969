package com.fennomex.camera.lite.faceswap;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.media.FaceDetector;
import android.os.Handler;
import android.os.Looper;

import com.fennomex.camera.lite.facecheck.FaceCheckResult;

import java.util.ArrayList;

/**
 * Finds faces in a photo off the main thread and reports them to the one registered listener.
 * For a single face the key points are the eyes' midpoint and both eyes, then mouth and chin
 * estimated from the eye distance.
 */
public class FaceSwapManager {

    public interface IFaceSwapFaceProcessListener {
        void onFaceProcessed(FaceCheckResult faceCheckResult, String tag);
    }

    private static final int MAX_FACES = 4;
    private static IFaceSwapFaceProcessListener listener;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static synchronized void setListener(IFaceSwapFaceProcessListener l) {
        listener = l;
    }

    public static void detectFaces(final Bitmap bitmap, final String tag) {
        new Thread("FaceSwapManager") {
            @Override
            public void run() {
                final FaceCheckResult result = bitmap == null ? null : detect(bitmap);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        IFaceSwapFaceProcessListener l;
                        synchronized (FaceSwapManager.class) {
                            l = listener;
                        }
                        if (l != null) {
                            l.onFaceProcessed(result, tag);
                        }
                    }
                });
            }
        }.start();
    }

    public static FaceCheckResult detect(Bitmap source) {
        PointF mid = new PointF();
        float d;
        try {
            int width = source.getWidth() & ~1;
            Bitmap bitmap = Bitmap.createScaledBitmap(source, width, source.getHeight(), false).copy(Bitmap.Config.RGB_565, false);
            FaceDetector.Face[] faces = new FaceDetector.Face[MAX_FACES];
            int count = new FaceDetector(bitmap.getWidth(), bitmap.getHeight(), MAX_FACES).findFaces(bitmap, faces);
            if (count != 1) {
                return new FaceCheckResult(count, null);
            }
            faces[0].getMidPoint(mid);
            d = faces[0].eyesDistance();
        } catch (Throwable noDetector) {
            d = skinFace(source, mid);
            if (d <= 0) {
                return new FaceCheckResult(0, null);
            }
        }
        ArrayList<Point> points = new ArrayList<>();
        points.add(new Point((int) mid.x, (int) mid.y));
        points.add(new Point((int) (mid.x - d / 2), (int) mid.y));
        points.add(new Point((int) (mid.x + d / 2), (int) mid.y));
        points.add(new Point((int) mid.x, (int) (mid.y + d)));
        points.add(new Point((int) mid.x, (int) (mid.y + d * 1.6f)));
        return new FaceCheckResult(1, points);
    }

    /**
     * Where the platform detector is missing: the bounding box of skin-coloured pixels, if it is a
     * face-like share and shape of the photo, is taken as the face (eyes at 40% of its height).
     * Returns the eye distance, or 0 when there is no such region.
     */
    static float skinFace(Bitmap bitmap, PointF mid) {
        int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE, right = -1, bottom = -1, skin = 0, total = 0;
        for (int y = 0; y < bitmap.getHeight(); y += 4) {
            for (int x = 0; x < bitmap.getWidth(); x += 4) {
                int c = bitmap.getPixel(x, y);
                int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
                total++;
                if (r > 95 && g > 40 && b > 20 && r > g && r > b && r - Math.min(g, b) > 15 && Math.abs(r - g) > 15) {
                    skin++;
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        float w = right - left, h = bottom - top;
        if (skin < total * 0.03f || w <= 0 || h <= 0 || w / h < 0.4f || w / h > 2.0f) {
            return 0;
        }
        mid.set(left + w / 2, top + h * 0.4f);
        return w * 0.4f;
    }
}
