/*
 * Immutable float point with a shared origin constant, where scaling always returns a new
 * instance.
 */
package com.pribetix.coregraphics.math;

/**
 * An immutable 2D point or vector.
 */
public final class Vec2 {
    public static final Vec2 ZERO = new Vec2(0f, 0f);

    private final float x;
    private final float y;

    public Vec2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /**
     * Multiplies both components; for example, (2, -3) times 0.5 gives (1, -1.5).
     */
    public Vec2 times(float factor) {
        return new Vec2(x * factor, y * factor);
    }
}
