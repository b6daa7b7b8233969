package com.fennomex.camera.lite.cutout.editor;

import com.fennomex.camera.lite.cutout.presenter.OperationPresenter;
import com.fennomex.camera.lite.model.filter.helper.Filter;

public interface CutoutEditor extends OperationPresenter {
    default void selectFilter(Filter filter) {
    }

    default void cancelFilter() {
    }

    /** For the filter editor, saving is what cancelFilter does: the applied filter is recorded. */
    @Override
    default void save() {
        cancelFilter();
    }

    default void selectAdjust(int index, int type) {
    }

    default int getAdjustTarget() {
        return 0;
    }

    default void setAdjustValue(int index, float value) {
    }
}
