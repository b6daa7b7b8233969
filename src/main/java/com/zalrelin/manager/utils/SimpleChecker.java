/*
 * Wraps AppCompatCheckBox with its own listener type. setChecked notifies that listener directly,
 * so changes made in code reach it as well as taps.
 */
package com.zalrelin.manager.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * A check box that tells its CheckedChangeListener about every change of state, whether made by
 * a tap or in code.
 */
public class SimpleChecker extends AppCompatCheckBox {
    private CheckedChangeListener checkedChangeListener;

    public interface CheckedChangeListener {
        void onCheckedChanged(SimpleChecker view, boolean isChecked);
    }

    public SimpleChecker(Context context) {
        super(context);
    }

    public SimpleChecker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Held apart from the listener CompoundButton keeps; a new call replaces the earlier listener
     * of this type.
     */
    public void setOnCheckedChangeListener(CheckedChangeListener listener) {
        checkedChangeListener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        // Compared before super.setChecked, since afterwards the state always equals checked;
        // setting the same value makes no callback.
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        if (changed && checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(this, checked);
        }
    }

    public void check() {
        setChecked(true);
    }

    public void uncheck() {
        setChecked(false);
    }
}
