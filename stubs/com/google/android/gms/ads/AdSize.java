// Stand-in for Google Mobile Ads AdSize.
package com.google.android.gms.ads;

/**
 * Equal sizes are not equal() here, unlike Google Mobile Ads, whose AdSize compares by width and
 * height.
 */
public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
