package com.fennomex.camera.lite.square.presenter.view;

import com.fennomex.camera.lite.square.presenter.MissionPresenter;

/** A part of the mission page that needs the page's presenter. */
public interface DemandMaterialListener {
    void setPresent(MissionPresenter presenter);
}
