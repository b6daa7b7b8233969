// Stands in for the device's face detector (android.media.FaceDetector's native engine), a Robolectric shadow that robolectric.properties registers for the start class and the tests: a face is a skin-coloured patch of face shape with darker eyes in its upper half.
package com.fennomex.camera.lite.facecheck;

import android.graphics.Bitmap;
import android.media.FaceDetector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

@Implements(FaceDetector.class)
public class FaceDetectorShadow {
    @RealObject
    private FaceDetector detector;

    /**
     * Android's findFaces throws IllegalArgumentException when the bitmap's size differs from the
     * detector's constructor or faces is shorter than its face limit. This shadow checks neither,
     * and fills up to faces.length.
     */
    @Implementation
    protected int findFaces(Bitmap bitmap, FaceDetector.Face[] faces) throws Exception {
        int step = Math.max(1, Math.max(bitmap.getWidth(), bitmap.getHeight()) / 160);
        int w = bitmap.getWidth() / step, h = bitmap.getHeight() / step;
        int[] region = new int[w * h]; // 0 not skin, -1 skin, n > 0 the nth patch
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = bitmap.getPixel(x * step, y * step);
                int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
                region[y * w + x] = r > 95 && g > 40 && b > 20 && r > g && r > b && r - Math.min(g, b) > 15 && r - g > 15 ? -1 : 0;
            }
        }
        int count = 0, label = 0;
        int[] stack = new int[w * h];
        for (int start = 0; start < w * h && count < faces.length; start++) {
            if (region[start] != -1) {
                continue;
            }
            int n = ++label, size = 0, top = h, left = w, right = 0, bottom = 0, sp = 0;
            stack[sp++] = start;
            region[start] = n;
            while (sp > 0) {
                int p = stack[--sp], x = p % w, y = p / w;
                size++;
                left = Math.min(left, x);
                right = Math.max(right, x);
                top = Math.min(top, y);
                bottom = Math.max(bottom, y);
                for (int q : new int[]{x > 0 ? p - 1 : -1, x < w - 1 ? p + 1 : -1, y > 0 ? p - w : -1, y < h - 1 ? p + w : -1}) {
                    if (q >= 0 && region[q] == -1) {
                        region[q] = n;
                        stack[sp++] = q;
                    }
                }
            }
            int bw = right - left + 1, bh = bottom - top + 1, eyes = 0;
            // the eye band: a fifth to a half down the patch, between a fifth and four fifths across
            for (int y = top + bh / 5; y <= top + bh / 2; y++) {
                for (int x = left + bw / 5; x <= right - bw / 5; x++) {
                    eyes += region[y * w + x] == n ? 0 : 1;
                }
            }
            if (size < w * h / 100 || bw < bh * 0.4f || bw > bh * 1.5f || size < bw * bh / 2 || eyes < 2) {
                continue;
            }
            // Each face gets a fixed confidence of 0.6, and its midpoint and eye distance come
            // from the patch's box. Android's native engine measures these from the eyes it finds.
            Constructor<FaceDetector.Face> face = FaceDetector.Face.class.getDeclaredConstructor(FaceDetector.class);
            face.setAccessible(true);
            faces[count] = face.newInstance(detector);
            set(faces[count], "mConfidence", 0.6f);
            set(faces[count], "mMidPointX", (left + bw / 2f) * step);
            set(faces[count], "mMidPointY", (top + bh * 0.4f) * step);
            set(faces[count], "mEyesDist", bw * 0.4f * step);
            count++;
        }
        return count;
    }

    private static void set(FaceDetector.Face face, String name, float value) throws Exception {
        Field field = FaceDetector.Face.class.getDeclaredField(name);
        field.setAccessible(true);
        field.setFloat(face, value);
    }
}
