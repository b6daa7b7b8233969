/*
 * Shows the default welcome page when there is no ad. showView looks up the background, texture,
 * icon, name, logo and slogan views in the inflated layout, then applyConfig styles them from the
 * shared SplashConfig. Without a config the layout keeps its own images; within a config, a
 * resource id of zero or an empty slogan text means the item is not set.
 */
package org.galvalor.splash.sdk.ad;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.galvalor.splash.sdk.R;
import org.galvalor.splash.sdk.core.config.SplashViewConfig;
import org.galvalor.splash.sdk.setting.SplashConfig;
import org.galvalor.splash.sdk.setting.SplashConfigHolder;

/**
 * 默认欢迎页view的实现
 */
public class WelcomeSplashView extends BaseSplashView {
    private ImageView backgroundView;
    private ImageView textureView;
    private ImageView welcomeIcon;
    private ImageView welcomeName;
    private ImageView brandLogo;
    private ImageView sloganView;
    private TextView sloganText;

    @Override
    public int getLayoutId() {
        return R.layout.splash_view_welcome;
    }



    /**
     * Needs the views found in showView, since every branch below dereferences them.
     */
    private void applyConfig() {
        SplashConfig config = SplashConfigHolder.getConfig();
        if (config == null) {
            return;
        }

        // A background color takes precedence over a background image; when both are set only the
        // color is applied.
        if (config.backgroundColorRes != 0) {
            backgroundView.setBackgroundColor(getResources().getColor(config.backgroundColorRes));
        } else if (config.backgroundRes != 0) {
            backgroundView.setImageResource(config.backgroundRes);
        }

        if (config.nameRes != 0) {
            welcomeName.setImageResource(config.nameRes);
        }

        if (config.iconRes != 0) {
            welcomeIcon.setImageResource(config.iconRes);
        }

        // Logo order: an explicit resource first, then style 1 for the white logo, 2 for the
        // purple one, 3 to hide it; any other style leaves the layout's logo as it is.
        if (config.logoRes != 0) {
            brandLogo.setImageResource(config.logoRes);
            brandLogo.setVisibility(View.VISIBLE);
        } else if (config.logoStyle == 1) {
            brandLogo.setImageResource(R.drawable.splash_logo_white);
            brandLogo.setVisibility(View.VISIBLE);
        } else if (config.logoStyle == 2) {
            brandLogo.setImageResource(R.drawable.splash_logo_purple);
            brandLogo.setVisibility(View.VISIBLE);
        } else if (config.logoStyle == 3) {
            brandLogo.setVisibility(View.INVISIBLE);
        }

        // The global logo switch is applied after the branches above and overrides them, hiding
        // even an explicit logo resource.
        boolean showLogo = SplashViewConfig.getInstance(getActivity().getApplicationContext()).isLogoEnabled();
        if (!showLogo) {
            // INVISIBLE keeps the logo's space, so the rest of the layout does not move.
            brandLogo.setVisibility(View.INVISIBLE);
        }

        if (config.textureRes != 0) {
            textureView.setImageResource(config.textureRes);
            textureView.setVisibility(View.VISIBLE);
        } else {
            // Unlike the logo, the texture and slogan image are removed with GONE when not set.
            textureView.setVisibility(View.GONE);
        }

        if (config.sloganRes != 0) {
            sloganView.setImageResource(config.sloganRes);
            sloganView.setVisibility(View.VISIBLE);
        } else {
            sloganView.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty treats null like an empty string, so either hides the slogan text.
        if (TextUtils.isEmpty(config.sloganText)) {
            sloganText.setVisibility(View.GONE);
        } else {
            sloganText.setVisibility(View.VISIBLE);
            sloganText.setText(config.sloganText);
        }
    }

    @Override
    public void showView(View view) {
        backgroundView = (ImageView) view.findViewById(R.id.splash_back_ground);
        textureView = (ImageView) view.findViewById(R.id.splash_texture_bg);
        welcomeIcon = (ImageView) view.findViewById(R.id.splash_welcome_icon);
        welcomeName = (ImageView) view.findViewById(R.id.splash_welcome_name);
        sloganView = (ImageView) view.findViewById(R.id.splash_welcome_slogan);
        brandLogo = (ImageView) view.findViewById(R.id.splash_apus_logo);
        sloganText = (TextView) view.findViewById(R.id.splash_welcome_slogan_text);
        // Runs only after all views are looked up, as applyConfig uses each of them.
        applyConfig();
    }


}
