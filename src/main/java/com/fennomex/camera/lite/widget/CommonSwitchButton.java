/*
 * A SwitchCompat that can be inflated from XML through its (Context, AttributeSet) constructor and
 * adds no behaviour.
 */
package com.fennomex.camera.lite.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The app's on/off switch.
 */
public class CommonSwitchButton extends SwitchCompat {
    public CommonSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
