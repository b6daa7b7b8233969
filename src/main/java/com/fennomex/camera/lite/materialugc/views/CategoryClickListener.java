package com.fennomex.camera.lite.materialugc.views;

import android.view.View;

/** Tap on a category row: tells the row's listener which category was chosen. */
final class CategoryClickListener implements View.OnClickListener {
    private final CategoryItemView view;

    CategoryClickListener(CategoryItemView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        Long type = view.getType();
        if (view.getListener() != null && type != null) {
            view.getListener().onCategoryClick(type);
        }
    }
}
