/*
 * Common screen setup. onCreate picks window flags from three overridable switches, then inflates
 * and binds the layout a subclass names, then applies the system UI flags. isForeground is true
 * only between onResume and onPause. onDestroy releases the view bindings before the activity
 * goes.
 */
package com.fennomex.camera.base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base screen: inflates the layout that getLayoutId (or getLayoutResId) names, binds its views,
 * and sets the window's bar style.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Readable by subclasses to skip work while the screen is not resumed.
     */
    protected boolean isForeground;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // A screen that opts out of the default layout may draw past the window bounds, behind the
        // system bars. Only default-layout screens get a black status bar, and only on Lollipop
        // and later.
        if (!shouldUseDefaultLayout()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else if (shouldSetStatusBarColor() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(0xFF000000);
        }
        // A value of 0 (the default, via getLayoutResId) skips both inflating and binding, leaving
        // the subclass to set its own content.
        int layout = getLayoutId();
        if (layout != 0) {
            setContentView(layout);
            unbinder = ButterKnife.bind(this);
        }
        refreshSystemUi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // unbinder is null when no layout was inflated here, so there is nothing to unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return 0;
    }

    public String getFromSource() {
        return getIntent() == null ? null : getIntent().getStringExtra("from");
    }

    /** Called by a loading dialog of this screen when it goes away. */
    public void onDialogDismiss() {
    }

    public void close() {
        finish();
    }

    /** True hides the status bar for this screen. */
    protected boolean isFullScreen() {
        return false;
    }

    protected boolean shouldUseDefaultLayout() {
        return true;
    }

    protected boolean shouldSetStatusBarColor() {
        return true;
    }

    public boolean isImmersiveMode() {
        return !shouldUseDefaultLayout();
    }

    /** Hides the status bar while the screen is immersive. */
    public void refreshSystemUi() {
        // The flags let content lay out under the status bar while keeping a stable layout.
        // Default-layout screens leave the system UI untouched.
        if (isImmersiveMode()) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
}
