/*
 * Bottom panel for the cutout editor that shows the filter list, close and save buttons, and the
 * current layer's name. initView finds the views in rootView, wires both buttons and loads the
 * filter list. Close plays an animation and then closes the editor; save calls the editor straight
 * away.
 */
package com.fennomex.camera.lite.cutout.ui.filter;

import android.view.View;
import android.widget.TextView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.cutout.animation.AnimationHelper;
import com.fennomex.camera.lite.cutout.editor.CutoutEditor;
import com.fennomex.camera.lite.cutout.layer.CutOutLayer;
import com.fennomex.camera.lite.cutout.ui.base.BaseOperationItemView;

public class FilterPanel extends BaseOperationItemView<CutoutEditor> implements View.OnClickListener {
    CutoutEditor cutoutEditor;
    private View closeButton;
    private View saveButton;
    private TextView nameView;
    private FilterListViewLayout filterControl;

    private void setupFilterList() {
        // Type 1 must be set before loadFilters reads it. It stops tiles outside the Art group
        // from using the static preview.
        filterControl.setFilterType(1);
        filterControl.loadFilters();
        // Tile clicks leave the list only through this listener, after the list has updated its
        // own selection.
        filterControl.setFilterClickListener(new FilterPanelListener(this));
    }

    @Override
    public void initView() {
        closeButton = rootView.findViewById(R.id.close_button);
        saveButton = rootView.findViewById(R.id.save_button);
        nameView = (TextView) rootView.findViewById(R.id.tv_name_view);
        filterControl = ((FilterListViewLayout) rootView.findViewById(R.id.filter_control));
        saveButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        if (layer != null) {
            nameView.setText(layer.nameRes);
        }
        setupFilterList();
    }

    @Override
    public void release() {
    }

    @Override
    public void show() {
        AnimationHelper.showView(rootView);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.close_button:
                // The editor is closed only in the animation's callback, so the panel finishes
                // animating first.
                AnimationHelper.playAnimation(rootView, () -> {
                    if (cutoutEditor != null) {
                        cutoutEditor.close();
                    }
                });
                break;
            case R.id.save_button:
                if (cutoutEditor != null) {
                    cutoutEditor.onSave();
                }
                break;
        }
    }

    @Override
    public CutoutEditor getEditor() {
        return cutoutEditor;
    }

    @Override
    public void setEditor(CutoutEditor editor) {
        this.cutoutEditor = editor;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_operation_ui_filter_layout;
    }

    @Override
    public void setLayer(CutOutLayer layer) {
        this.layer = layer;
        // setLayer can run before initView, while nameView is still null; in that case initView
        // sets the name itself.
        if (this.layer != null && nameView != null) {
            nameView.setText(this.layer.nameRes);
        }
    }

}
