/*
 * Immutable width:height ratio, divided by its greatest common divisor when created, so equal
 * shapes compare and hash equal. Static float helpers derive a ratio from a rectangle, or a width
 * or height from a ratio.
 */
package com.fennomex.camera.lite.model;

import android.graphics.RectF;

/**
 * A width:height ratio kept in lowest terms, so 16:9 equals 32:18.
 */
public class AspectRatio {
    private final int x;
    private final int y;

    private AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Euclid's algorithm on the absolute values: 32:18 gives a gcd of 2 and becomes 16:9, and -4:6
     * becomes -2:3; only 0:0 leaves a at 0 and is kept as given.
     */
    public static AspectRatio of(int x, int y) {
        int a = Math.abs(x), b = Math.abs(y);
        while (b != 0) {
            int t = a % b;
            a = b;
            b = t;
        }
        return a == 0 ? new AspectRatio(x, y) : new AspectRatio(x / a, y / a);
    }

    public static float calculateAspectRatio(RectF rect) {
        return rect.width() / rect.height();
    }

    public static float calculateWidth(float height, float ratio) {
        return height * ratio;
    }

    /**
     * A width of 1600 with ratio 16/9 gives a height of 900.
     */
    public static float calculateHeight(float width, float ratio) {
        return width / ratio;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    /**
     * Float division, so y 0 gives Infinity, or NaN for 0:0.
     */
    public float toFloat() {
        return (float) x / y;
    }

    /**
     * Swapping the parts keeps the ratio reduced, because the gcd is the same either way.
     */
    public AspectRatio inverse() {
        return new AspectRatio(y, x);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AspectRatio && ((AspectRatio) o).x == x && ((AspectRatio) o).y == y;
    }

    @Override
    public int hashCode() {
        return x * 31 + y;
    }

    @Override
    public String toString() {
        return x + ":" + y;
    }
}
