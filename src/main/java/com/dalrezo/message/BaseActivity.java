package com.dalrezo.message;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the message center screens: shows layoutId() with toolbarTitle() in its toolbar, closes
 * on the toolbar's back button, and notes whether it was opened from a notification.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    public static final String EXTRA_FROM_NOTI = "mes_center_from_noti";

    protected boolean fromNoti;

    protected abstract String toolbarTitle();

    protected abstract int layoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        fromNoti = getIntent() != null && getIntent().getBooleanExtra(EXTRA_FROM_NOTI, false);
        TextView title = findViewById(Util.getViewId(this, "mes_center_toolbar_title"));
        if (title != null) {
            title.setText(toolbarTitle());
        }
        View back = findViewById(Util.getViewId(this, "mes_center_toolbar_back"));
        if (back != null) {
            back.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == Util.getViewId(this, "mes_center_toolbar_back")) {
            finish();
        }
    }
}
