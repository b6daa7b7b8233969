/*
 * Declares a proxy that opens a mission by its id and source tag.
 */
package com.fennomex.camera.lite.square.contract;

import android.content.Context;

public interface MissionContract {
    interface Proxy {
        void openMission(Context context, long missionId, String from);
    }
}
