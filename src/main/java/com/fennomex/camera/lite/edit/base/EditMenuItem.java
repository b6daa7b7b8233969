/*
 * Contract between the editor host and each tool. The host attaches a tool to a container, gives
 * it a listener and a bitmap through applyResult, and later hides and destroys it. The default
 * methods chain the id, name and icon getters so that a tool need override only one of each.
 */
package com.fennomex.camera.lite.edit.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

/**
 * One tool of the photo editor's menu. Tools name their id under one of several names
 * (getEditId, getToolId, getType, getEditType); the host reads {@link #getType()}.
 */
public interface EditMenuItem {
    void attach(Context context, ViewGroup container);

    void hide();

    boolean isChecked();

    void setChecked(boolean checked);

    int getIcon();

    int getTitle();

    int getIconRes();

    int getTitleRes();

    View getRootView();

    void setEditListener(EditListener listener);

    void applyResult(int toolId, Bitmap input);

    void commitResult();

    Bundle saveState(Bundle prev);

    void onDestroy();

    /**
     * Lets callers use either name for the same teardown.
     */
    default void destroy() {
        onDestroy();
    }

    /**
     * The chain runs getType, then getEditType, then getToolId, then getEditId. A tool returning
     * 15 from getToolId makes getType return 15, and a tool that overrides none of them reports
     * -1.
     */
    default int getEditId() {
        return -1;
    }

    default int getToolId() {
        return getEditId();
    }

    default int getEditType() {
        return getToolId();
    }

    default int getType() {
        return getEditType();
    }

    default boolean isSkippable() {
        return false;
    }

    default boolean isFullScreen() {
        return false;
    }

    default boolean isCancelable() {
        return false;
    }

    default boolean hasLevelTwo() {
        return false;
    }

    default boolean hasAlternateIcon() {
        return false;
    }

    /**
     * Falls back to the normal icon, and the name getters below fall back to the title, so tools
     * without variants need no overrides.
     */
    default int getAlternateIconRes() {
        return getIconRes();
    }

    default int getName() {
        return getTitleRes();
    }

    default int getAlternateName() {
        return getTitleRes();
    }
}
