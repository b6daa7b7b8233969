package org.ellalor.activity;

/** Which web activity (campaign) page is open, -1 for none. */
public final class ActiveManager {
    private static final ActiveManager INSTANCE = new ActiveManager();
    private int activeId = -1;

    private ActiveManager() {
    }

    public static ActiveManager getInstance() {
        return INSTANCE;
    }

    public int getActiveId() {
        return activeId;
    }

    public void setActiveId(int activeId) {
        this.activeId = activeId;
    }
}
