package com.zalrelin.core.dao;

/**
 * One stored consent record: a data item of a module and the source of the record (0 recorded by
 * the app, 1 agreed on the consent screen).
 */
public class FantasyModel {
    public final String moduleId;
    public final String dataId;
    public final int source;

    public FantasyModel(String moduleId, String dataId, int source) {
        this.moduleId = moduleId;
        this.dataId = dataId;
        this.source = source;
    }
}
