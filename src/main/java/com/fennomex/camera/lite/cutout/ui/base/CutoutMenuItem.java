/*
 * Base of every editor menu entry: it stores a layer and a selected flag and forwards a listener
 * to the subclass's setListener. View creation, the presenter and listener handling are left to
 * subclasses, while resume, pause and release default to no-ops.
 */
package com.fennomex.camera.lite.cutout.ui.base;

import android.view.LayoutInflater;
import android.view.View;

import com.fennomex.camera.lite.cutout.layer.CutOutLayer;
import com.fennomex.camera.lite.cutout.presenter.CutoutListener;

/**
 * An entry of the cut-out editor's menus: it carries its layer and selection state, and builds
 * its panel view on demand.
 */
public abstract class CutoutMenuItem {
    public CutOutLayer layer;
    private boolean selected;

    public CutOutLayer getLayer() {
        return layer;
    }

    public void setLayer(CutOutLayer layer) {
        this.layer = layer;
    }

    /**
     * getItem and setItem are aliases that go through getLayer and setLayer, so overriding those
     * covers both.
     */
    public CutOutLayer getItem() {
        return getLayer();
    }

    public void setItem(CutOutLayer item) {
        setLayer(item);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setCutoutListener(CutoutListener listener) {
        setListener(listener);
    }

    public abstract void setListener(CutoutListener listener);

    public abstract Object getPresenter();

    public abstract View createView(LayoutInflater inflater);

    public void onResume() {
    }

    public void onPause() {
    }

    public void release() {
    }
}
