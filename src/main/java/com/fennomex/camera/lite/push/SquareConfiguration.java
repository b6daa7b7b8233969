/*
 * Supplies the square feature with its title and app-name string resources. It also supplies
 * actions that open a user's page and start a mission in the editor.
 */
package com.fennomex.camera.lite.push;

import android.app.Activity;

import com.nortetro.R;
import com.fennomex.camera.lite.cutout.data.EditSession;
import com.fennomex.camera.lite.home.EditLauncher;
import com.fennomex.camera.lite.square.SquareAppInfo;
import com.fennomex.camera.lite.square.bean.Mission;
import com.fennomex.camera.lite.usercenter.UserCenterActivity;

final class SquareConfiguration implements SquareAppInfo.IConfiguration {
    @Override
    public int getTitleRes() {
        // The title string comes from the com.nortetro resources, not the app's own R.
        return R.string.abc_action_bar_up_description;
    }

    @Override
    public int getAppNameRes() {
        // The app name, unlike the title, comes from the app's own resources.
        return com.ImageCutter.PhotoEditor.CutPastePhoto.R.string.cutcut_name;
    }

    @Override
    public void openUserCenter(Activity activity, String userId) {
        UserCenterActivity.start(activity, userId);
    }

    @Override
    public void startMission(Activity activity, Mission mission) {
        // The stats are reset first and the mission's edit session is recorded before the editor
        // opens with 221 and the "community_activity" tag.
        CutoutStats.reset();
        CutoutStats.record(EditSession.fromMission(mission));
        EditLauncher.openEditor(activity, 221, "community_activity");
    }
}
