/*
 * A settings row that inflates a layout holding a switch, an explanation text and two dividers,
 * and shows or hides the dividers from styled attributes. A click anywhere on the row toggles the
 * switch, and setEnabled removes that click handler and disables the switch. The switch reports
 * its changes to a PreferenceCheckListener built with this row, while setOnCheckedChangeListener
 * only stores the caller's listener in a package-visible field.
 */
package com.fennomex.camera.lite.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.kyleduo.switchbutton.SwitchButton;

public class CAPreference extends RelativeLayout implements View.OnClickListener {

    /**
     * Only stored by setOnCheckedChangeListener. The field is package-visible, so other classes in
     * this package, including the listener built with this row, can read it.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener;
    private TextView explanationView;
    private SwitchButton switchButton;
    private View titleDivider;
    private View divider;
    public CAPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CAPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.ac_preference, this);
        switchButton = (SwitchButton) findViewById(R.id.sl_preference_switch);
        explanationView = (TextView) findViewById(R.id.sl_preference_explanation);
        titleDivider = findViewById(R.id.sl_preference_title_divider);
        divider = findViewById(R.id.sl_preference_divider);
        // Values are read by position in the CAPreference styleable array. When an attribute is
        // absent, the title divider defaults to hidden and the bottom divider to shown. recycle
        // returns the TypedArray to the framework pool, so no reads may follow it.
        TypedArray a = context.obtainStyledAttributes(attrs, com.fennomex.camera.lite.R.styleable.CAPreference);
        a.getString(1);
        boolean isShowTitleDivider = a.getBoolean(4, false);
        boolean isShowDivider = a.getBoolean(0, true);
        a.recycle();
        if (isShowTitleDivider) {
            titleDivider.setVisibility(View.VISIBLE);
        } else {
            titleDivider.setVisibility(View.GONE);
        }

        if (isShowDivider) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
        }

        switchButton.setOnCheckedChangeListener(new PreferenceCheckListener(this));
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Toggling goes through the switch, so a row click reaches its checked-change listener the
        // same way a direct tap on the switch does.
        switchButton.toggle();
    }

    public void setChecked(boolean isChecked) {
        if (switchButton != null) {
            switchButton.setChecked(isChecked);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Removing the row's click listener stops taps on the row from toggling the switch.
        // Disabling the switch on its own would leave the row click active.
        if (enabled) {
            setOnClickListener(this);
        } else {
            setOnClickListener(null);
        }
        if (switchButton != null) {
            switchButton.setEnabled(enabled);
        }
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    public void setTitleText(String titleText) {
        // Sets the text of the explanation view. findViewById returns null if the inflated layout
        // lacks that id, and in that case the call does nothing.
        if (explanationView != null) {
            explanationView.setText(titleText);
        }
    }

}
