package com.zalrelin.manager.utils;

import android.content.Context;

import com.zalrelin.core.CoreConfig;
import com.zalrelin.manager.api.GdprModule;

import java.util.List;

/**
 * Answers whether data items were accepted, from the stored consent records.
 */
public final class ConsentUtils {
    private ConsentUtils() {
    }

    public static void init(Context context) {
        CoreConfig.init(context);
    }

    public static boolean isAccepted(String moduleId, String dataId) {
        CoreConfig config = CoreConfig.getInstance();
        return config != null && config.getStorage().contains(moduleId, dataId);
    }

    public static boolean isDataAccepted(String moduleId, String dataId) {
        return isAccepted(moduleId, dataId);
    }

    /** True when every data item of the module was accepted. */
    public static boolean isModuleAccepted(Context context, String moduleId, List<GdprModule.ModuleData> dataList) {
        init(context);
        for (GdprModule.ModuleData data : dataList) {
            if (!isAccepted(moduleId, data.id)) {
                return false;
            }
        }
        return true;
    }
}
