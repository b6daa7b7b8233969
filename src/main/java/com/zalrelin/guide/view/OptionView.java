/*
 * A plain AppCompatRadioButton that OptionGroup links with its siblings, so that checking one
 * unchecks the rest.
 */
package com.zalrelin.guide.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * One choice of an OptionGroup.
 */
public class OptionView extends AppCompatRadioButton {
    public OptionView(Context context) {
        super(context);
    }

    public OptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
