/*
 * Installs a checked-change listener on each OptionView. When one option becomes checked, the
 * listener unchecks every other option in the array, so changes made through the views leave at
 * most one checked.
 */
package com.zalrelin.guide.view;

/**
 * Makes its OptionViews exclusive: checking one unchecks the others.
 */
public class OptionGroup {
    private final OptionView[] options;

    private OptionGroup(OptionView[] options) {
        this.options = options;
        for (OptionView option : options) {
            option.setOnCheckedChangeListener((button, checked) -> {
                if (checked) {
                    for (OptionView other : this.options) {
                        if (other != button) {
                            other.setChecked(false);
                        }
                    }
                }
            });
        }
    }

    /**
     * Replaces any checked-change listener the options already had.
     */
    public static OptionGroup of(OptionView... options) {
        return new OptionGroup(options);
    }

    /** The checked option, or null. */
    public OptionView getChecked() {
        // Returns the first checked option in array order.
        for (OptionView option : options) {
            if (option.isChecked()) {
                return option;
            }
        }
        return null;
    }
}
