package com.fennomex.camera.base;

import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/** Base for screens that inflate and bind their own layout. */
public abstract class BaseFragmentActivity extends AppCompatActivity {
    /** Colours the status bar with the colour resource. */
    protected void applyStatusBarColor(int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }
}
