/*
 * Wraps a title, two summary lines and a switch as one settings row for status notifications. The
 * layout is inflated in the constructor, and onFinishInflate then binds the children and fills the
 * summaries with the morning and evening window texts from StatusNotifier. toggle, setChecked and
 * setOnCheckedChangeListener all forward to the switch. That field is assigned only in initViews,
 * so these calls must come after inflation has finished.
 */
package com.fennomex.camera.lite.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.kyleduo.switchbutton.SwitchButton;
import com.fennomex.camera.lite.utils.StatusNotifier;

public class StatusNotifyPreference extends FrameLayout {
    private SwitchButton switchButton;

    public StatusNotifyPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates into this FrameLayout itself, which makes the row's children direct descendants
        // that findViewById can reach in initViews.
        FrameLayout.inflate(context, R.layout.preference_status_notify, this);
    }

    private void initViews() {
        TextView title = findViewById(R.id.tv_title);
        TextView summary1 = findViewById(R.id.tv_summary_one);
        TextView summary2 = findViewById(R.id.tv_summary_two);
        switchButton = findViewById(R.id.sl_preference_switch);

        title.setText(R.string.status_notify_setting_title);

        Resources res = getResources();
        // Each summary is a format string with one argument, filled with the matching notification
        // window text.
        summary1.setText(res.getString(R.string.morning_time_title, StatusNotifier.getMorningWindowText()));
        summary2.setText(res.getString(R.string.evening_time_title, StatusNotifier.getEveningWindowText()));
    }

    public void toggle() {
        switchButton.toggle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    public void setChecked(boolean checked) {
        switchButton.setChecked(checked);
    }

    public void setOnCheckedChangeListener(@NonNull CompoundButton.OnCheckedChangeListener listener) {
        switchButton.setOnCheckedChangeListener(listener);
    }
}
