/*
 * Minimal settings row that inflates setting_preference_layout, sets its title from attribute
 * index 1, and shows or hides its divider from the boolean at index 0.
 */
package com.fennomex.camera.lite.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class SettingPreference extends RelativeLayout {
    private TextView explanationView;
    private View dividerView;

    public SettingPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //找到应该绑定layout
        inflate(context, R.layout.setting_preference_layout, this);

        // Index 1 holds the title and index 0 the divider flag, as positions in
        // R.styleable.SettingPreference.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingPreference);
        // explanation
        final CharSequence title = typedArray.getString(1);
        // The layout must hold a TextView with this id. Otherwise the cast or the setText call
        // below fails.
        explanationView = (TextView) findViewById(R.id.sl_preference_explanation);
        explanationView.setText(title);

        dividerView = findViewById(R.id.sl_preference_divider);

        // The divider stays hidden when the attribute is absent, because it defaults to false.
        Boolean showDivider = typedArray.getBoolean(0,false);
        // Recycled once both attributes are read. Only the copied Boolean is used after this
        // point.
        typedArray.recycle();
        if(showDivider){
            dividerView.setVisibility(VISIBLE);
        }else{
            dividerView.setVisibility(GONE);
        }
    }
}
