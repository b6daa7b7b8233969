package com.fennomex.camera.lite.edit.base;

/**
 * Level-two buttons of a panel: save commits the panel's result, close cancels the tool.
 */
class AnalyticsTracker implements EditViewLevel2Listener {
    private final BaseEditPanel panel;

    AnalyticsTracker(BaseEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public void cancelEdit() {
        if (panel.editListener != null) {
            panel.editListener.onEditCancelled(panel.getType());
        }
    }

    @Override
    public void confirmCrop() {
        panel.commitResult();
    }
}
