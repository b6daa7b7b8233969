/*
 * Saves the agreed choices through the CoreConfig DAO in one insertAll call. For each data item in
 * the activity's agreeModules it builds a FantasyModel of module id, data id and 1. It reads that
 * list after splitModulesByChoice has filled it, since the agree handler queues this task right
 * after the split.
 */
package com.zalrelin.manager.activity;

import com.zalrelin.core.CoreConfig;
import com.zalrelin.core.dao.FantasyModel;
import com.zalrelin.manager.api.GdprModule;

import java.util.ArrayList;
import java.util.List;

class SaveRecordsTask implements Runnable {
    final FantasyConsentActivity activity;

    SaveRecordsTask(FantasyConsentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.agreeModules != null) {
            List<FantasyModel> modules = new ArrayList<>();
            for (GdprModule module : activity.agreeModules) {
                for (GdprModule.ModuleData data : module.getDataList()) {
                    modules.add(new FantasyModel(module.getModuleId(), data.id, 1));
                }
            }
            CoreConfig.getInstance().getDao().insertAll(modules);
        }
    }
}
