package com.pribetix.camera.view.menu;

import android.view.View;

/**
 * A tap on the open function's icon closes its choice row.
 */
class SettingButtonClick implements View.OnClickListener {
    final CameraTopMenuLayout menuLayout;

    SettingButtonClick(CameraTopMenuLayout menuLayout) {
        this.menuLayout = menuLayout;
    }

    @Override
    public void onClick(View v) {
        menuLayout.showFirstMenu(menuLayout.selectedItem);
    }
}
