/*
 * Holds the state of one adjustment slider as plain mutable fields: its range, default, current
 * value, label, type, index and target. No setter checks a value against another, so the range and
 * value may disagree. Some setters are second names that write the same field as another setter,
 * so code may use either name.
 */
package com.fennomex.camera.lite.model;

/**
 * One adjustment slider: its range, default and current value, label and what it adjusts.
 */
public class AdjustParams {
    private float min;
    private float max;
    private float defaultValue;
    /**
     * Not clamped to min..max and not reset to defaultValue here.
     */
    private float value;
    private String title;
    private int type;
    private int index;
    private int target;

    public float getMin() {
        return min;
    }

    public void setMin(float min) {
        this.min = min;
    }

    /**
     * Writes the same field as setMin.
     */
    public void setMinValue(float min) {
        this.min = min;
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
    }

    /**
     * Writes the same field as setMax.
     */
    public void setMaxValue(float max) {
        this.max = max;
    }

    public float getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(float defaultValue) {
        this.defaultValue = defaultValue;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    /**
     * Writes the same field as setValue.
     */
    public void setCurrentValue(float value) {
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Writes the same field as setTitle.
     */
    public void setName(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }
}
