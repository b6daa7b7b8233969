/*
 * Fills the bottom strip of a splash screen with two images: an app icon and an app-name graphic.
 * Both constructors inflate the same layout into this view. They then read the SplashConfig2
 * singleton once, so it must be configured before the view is built; later changes do not reach an
 * existing view.
 */
package org.galvalor.splash.sdk.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.galvalor.splash.sdk.R;
import org.galvalor.splash.sdk.config.SplashConfig2;
import org.galvalor.splash.sdk.utils.ImageViewUtils;
import org.galvalor.splash.sdk.utils.PackageIconUtils;

public class AppNameView extends RelativeLayout {
    private ImageView appIconView;
    private ImageView appNameView;

    public AppNameView(Context paramContext, AttributeSet attrs) {
        super(paramContext, attrs);
        initView();
    }

    public AppNameView(Context paramContext, AttributeSet attrs, int defStyleAttr) {
        super(paramContext, attrs, defStyleAttr);
        initView();
    }

    /**
     * initView calls this only when no icon resource is configured. It looks up the icon by this
     * app's own package name, using the application context. Because it is protected, a subclass
     * may return a different drawable.
     */
    protected Drawable getAppIcon() {
        return PackageIconUtils.getAppIcon(getContext().getApplicationContext(), getContext().getPackageName());
    }
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.splash_bottom_layout, this);
        appIconView = (ImageView) findViewById(R.id.open_app_icon);
        appNameView = (ImageView) findViewById(R.id.open_app_name);
        // A configured icon resource wins over the installed application's icon
        if (SplashConfig2.getInstance().appIconResId != 0) {
            appIconView.setImageResource(SplashConfig2.getInstance().appIconResId);
        } else {
            // A null result leaves the icon view untouched.
            Drawable appIcon = getAppIcon();
            if (appIcon != null) {
                ImageViewUtils.setImage(appIcon, appIconView);
            }
        }
        // A zero name resource leaves the name view as the layout inflated it.
        if (SplashConfig2.getInstance().appNameResId != 0) {
            appNameView.setImageResource(SplashConfig2.getInstance().appNameResId);
        }
    }
}
