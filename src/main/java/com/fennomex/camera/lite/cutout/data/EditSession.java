package com.fennomex.camera.lite.cutout.data;

import com.fennomex.camera.lite.square.bean.Mission;

/**
 * A cut-out started for a community mission: which store materials to offer (type 8: one
 * category, type 7: the module's categories) and the mission the result is published to.
 */
public class EditSession {
    public int type;
    public int appId;
    public int moduleId;
    public int categoryId;
    public String categoryName;
    public long missionId;

    public static EditSession fromMission(Mission mission) {
        EditSession session = new EditSession();
        session.missionId = mission.id;
        session.moduleId = (int) mission.moduleId;
        session.categoryId = (int) mission.categoryId;
        session.categoryName = mission.name;
        session.type = mission.categoryId > 0 ? 8 : 7;
        return session;
    }

    /** The mission the edited picture is published to. */
    public long getResult() {
        return missionId;
    }
}
