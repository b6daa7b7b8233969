package com.pribetix.camera.view.menu;

import android.content.Intent;
import android.view.View;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.activites.SettingActivity;
import com.fennomex.camera.lite.statistics.EventTracker;
import com.fennomex.camera.lite.utils.AppPreferences;
import com.fennomex.camera.lite.utils.ClickUtils;

/**
 * Handles a tap on the settings button: opens the second menu, or while it is open, reports the
 * click, opens SettingActivity and clears the settings red dot.
 */
class SettingsClickListener implements View.OnClickListener {

    final CameraTopMenuLayout menuLayout;

    SettingsClickListener(CameraTopMenuLayout menu) {
        menuLayout = menu;
    }

    @Override
    public void onClick(View v) {
        // The first tap opens the second menu (grid, vignette, blur); a tap while it is open goes
        // on to the settings.
        if (menuLayout.showSecondMenu()) {
            return;
        }
        // Returns before any tracking or launch when ClickUtils.canClick() is false, so a rejected
        // tap has no effect at all.
        if (!ClickUtils.canClick()) {
            return;
        }

        EventTracker.reportClick("home_page_function", "settings_btn");
        EventTracker.reportView("settings", "live_view");

        Intent intent = new Intent(menuLayout.getContext(), SettingActivity.class);
        intent.putExtra("from_source", "photograph_page");
        menuLayout.getContext().startActivity(intent);
        menuLayout.hideSecondMenu();

        // The dot view is hidden on every tap, but the stored flag is written only while it is
        // still set.
        menuLayout.findViewById(R.id.red_dot).setVisibility(View.INVISIBLE);
        if (AppPreferences.getInstance().hasSettingsRedDot()) {
            // 更新设置小红点状态
            AppPreferences.getInstance().setSettingsRedDot(false);
        }
    }
}
