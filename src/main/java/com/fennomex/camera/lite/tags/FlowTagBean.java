package com.fennomex.camera.lite.tags;

/** A tag chip: a real tag, the highlighted mission tag, or the "add" button. */
public class FlowTagBean {
    private final long id;
    private final String name;
    private final boolean add;
    private final boolean highlight;

    public FlowTagBean(long id, String name, boolean add, boolean highlight) {
        this.id = id;
        this.name = name;
        this.add = add;
        this.highlight = highlight;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isAdd() {
        return add;
    }

    public boolean isHighlight() {
        return highlight;
    }
}
