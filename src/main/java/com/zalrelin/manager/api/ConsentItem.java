package com.zalrelin.manager.api;

import java.util.ArrayList;
import java.util.List;

/**
 * A consent result for one module: its id and the ids of its data items.
 */
public class ConsentItem {
    private String moduleId;
    private final List<String> dataIds = new ArrayList<>();

    public static ConsentItem create() {
        return new ConsentItem();
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void addDataId(String dataId) {
        dataIds.add(dataId);
    }

    public List<String> getDataIds() {
        return dataIds;
    }
}
