package com.fennomex.camera.lite.data.cache;

import com.fennomex.camera.lite.square.bean.Mission;

/**
 * The community mission the current cut-out is made for, if any.
 */
public class MissionHolder {
    private static Mission mission;

    public static Mission get() {
        return mission;
    }

    public static void set(Mission value) {
        mission = value;
    }

    public static void setMission(Mission value) {
        set(value);
    }
}
