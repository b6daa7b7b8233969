/*
 * Holds four corner points as an immutable value, with no check that they form a rectangle. The
 * constructor keeps the given Vec2 objects, and each getter returns the same object it stored.
 * Sharing them is harmless because Vec2 cannot change.
 */
package com.pribetix.coregraphics.geometry;

import com.pribetix.coregraphics.math.Vec2;

/**
 * Four corners of a (possibly rotated or skewed) rectangle.
 */
public final class Quad {
    private final Vec2 topLeft;
    private final Vec2 topRight;
    private final Vec2 bottomLeft;
    private final Vec2 bottomRight;

    /**
     * Any four points are accepted, including null, and none are reordered or validated.
     */
    public Quad(Vec2 topLeft, Vec2 topRight, Vec2 bottomLeft, Vec2 bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    public Vec2 getTopLeft() {
        return topLeft;
    }

    public Vec2 getTopRight() {
        return topRight;
    }

    public Vec2 getBottomLeft() {
        return bottomLeft;
    }

    public Vec2 getBottomRight() {
        return bottomRight;
    }
}
