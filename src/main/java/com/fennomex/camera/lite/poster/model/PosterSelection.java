package com.fennomex.camera.lite.poster.model;

import android.view.View;

/** Marks one editable part of a poster (its view) as the one being edited. */
public class PosterSelection {
    private final View view;

    public PosterSelection(View view) {
        this.view = view;
    }

    public void setSelected() {
        view.setSelected(true);
    }

    public void removeSelection() {
        view.setSelected(false);
    }
}
