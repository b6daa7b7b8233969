package com.fennomex.camera.lite.app;

import com.fennomex.camera.lite.cutout.data.EditSession;
import com.fennomex.camera.lite.data.cache.MissionHolder;
import com.fennomex.camera.lite.push.CutoutStats;

/**
 * App-wide holders the cut-out editor reads: the mission being worked on and the edit session.
 */
public class AppContainer {
    public static final MissionHolder missionHolder = new MissionHolder();
    public static final SessionHolder sessionHolder = new SessionHolder();

    public static class SessionHolder {
        public EditSession getSession() {
            return CutoutStats.getEditSession();
        }
    }
}
