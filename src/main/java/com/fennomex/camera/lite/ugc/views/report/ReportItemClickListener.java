package com.fennomex.camera.lite.ugc.views.report;

import android.view.View;

/** Tap on a report reason: selects it and tells the listener. */
final class ReportItemClickListener implements View.OnClickListener {
    private final ReportItemTypeView view;

    ReportItemClickListener(ReportItemTypeView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.selectItem();
        if (view.getListener() != null) view.getListener().onCategoryClick(view.getType());
    }
}
