/*
 * Keeps CameraSettings in step with remote config. An attribute or file update reloads all its
 * values, whatever module or file name arrives. A trigger re-initialises remote config only when
 * force is true, and the reason string is ignored.
 */
package com.fennomex.camera.lite;

import com.fennomex.camera.common.settings.CameraSettings;

import org.dorravio.library.RemoteConfig;
import org.teltabex.xrg.TeltabexListener;

/** Reloads the settings that remote config feeds whenever a module or file is updated. */
class CloudConfigListener implements RemoteConfig.CloudAttributeUpdateListener, RemoteConfig.CloudFileUpdatedListener, TeltabexListener {
    @Override
    public void onAttributeUpdated(String module) {
        CameraSettings.getInstance(MainApplication.getAppContext()).load();
    }

    @Override
    public void onFileUpdated(String fileName) {
        CameraSettings.getInstance(MainApplication.getAppContext()).load();
    }

    @Override
    public void onTrigger(String reason, boolean force) {
        if (force) RemoteConfig.Companion.init();
    }
}
