/*
 * Once missions load, and only if the fragment is still attached to its host, it refreshes the
 * categories' mission marks. It then shows the mission badge for the category the store view
 * currently has selected.
 */
package com.fennomex.camera.lite.cutout.ui.background;

import com.fennomex.camera.lite.square.bean.Mission;
import com.fennomex.camera.lite.square.presenter.MissionRepository;

import java.util.List;

/**
 * Once the community missions are in, highlights their categories and badges the current one.
 */
class MissionLoadListener implements MissionRepository.Callback<List<Mission>> {
    private final OnlineFragment fragment;

    MissionLoadListener(OnlineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(List<Mission> result) {
        if (fragment.isDetachedFromHost()) {
            return;
        }
        fragment.refreshCategoryMissions();
        fragment.showMissionBadge(fragment.mEditStoreView.getCurrentCategoryId());
    }
}
