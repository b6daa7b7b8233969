package com.pribetix.camera.sticker.cutout;

import com.pribetix.coregraphics.math.Vec2;

/**
 * Maps points between picture and view coordinates.
 */
public final class PointUtils {
    private PointUtils() {
    }

    /** The point scaled about the origin, e.g. from picture pixels to view pixels. */
    public static Vec2 applyScale(Vec2 point, float scale) {
        return point.times(scale);
    }
}
