package com.fennomex.camera.lite.blur;

/**
 * Settings of a focus blur: shape 3 keeps a circle sharp, shape 4 a straight band; step 1 is a
 * new strength, step 2 a moved mask. Sizes are in source pixels, the angle in degrees.
 */
public class BlurItem {
    private int step;
    private int shape;
    private int level;
    private int radius;
    private int lineHeight;
    private float angle;

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getShape() {
        return shape;
    }

    public void setShape(int shape) {
        this.shape = shape;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }
}
