/*
 * Base for the editor's panels that builds a panel's view lazily and keeps one presenter of type
 * P. createView inflates the layout and runs initViews then initView only while rootView is null,
 * but runs show and onShow on every call. release runs releaseViews then clearViews and drops
 * rootView, so the next createView inflates the layout again.
 */
package com.fennomex.camera.lite.cutout.ui.base;

import android.view.LayoutInflater;
import android.view.View;

import com.fennomex.camera.lite.cutout.layer.CutOutLayer;
import com.fennomex.camera.lite.cutout.presenter.CutoutListener;

/**
 * Base of the cut-out editor's panels: inflates {@link #getLayoutId()} once, keeps it in rootView
 * until released, and holds the presenter P that the panel reports to.
 */
public abstract class BaseOperationItemView<P> extends OperationView {
    /**
     * Null until the first createView and again after release; the null check in createView
     * decides whether to inflate.
     */
    public View rootView;
    protected P presenter;
    /**
     * Set from setLayer, so it holds the same layer as the inherited layer field.
     */
    protected CutOutLayer cutoutInfo;

    public abstract int getLayoutId();

    @Override
    public View createView(LayoutInflater inflater) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), null, false);
            initViews();
            initView();
        }
        show();
        onShow();
        return rootView;
    }

    public void initViews() {
    }

    public void initView() {
    }

    public void show() {
    }

    public void onShow() {
    }

    public void onHide() {
    }

    public void onDetach() {
    }

    public void onDismiss() {
    }

    public void dismiss() {
        onDismiss();
    }

    public void releaseViews() {
    }

    public void clearViews() {
    }

    @Override
    public void release() {
        if (rootView != null) {
            releaseViews();
            clearViews();
            rootView = null;
        }
    }

    @Override
    public P getPresenter() {
        return presenter;
    }

    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    public P getModel() {
        return presenter;
    }

    public void setModel(P model) {
        presenter = model;
    }

    public P getEditor() {
        return presenter;
    }

    public void setEditor(P editor) {
        presenter = editor;
    }

    public P getCallback() {
        return presenter;
    }

    public void setCallback(P callback) {
        presenter = callback;
    }

    /** Hands the listener to whichever of the presenter setters the panel overrides. */
    @SuppressWarnings("unchecked")
    @Override
    public void setListener(CutoutListener listener) {
        // The cast is unchecked, so a listener that is not a P is only rejected later, where a
        // subclass uses the presenter as its concrete type; with the default setters, all four
        // calls store the same object.
        P p = (P) listener;
        setModel(p);
        setEditor(p);
        setCallback(p);
        setPresenter(p);
    }

    @Override
    public void setLayer(CutOutLayer layer) {
        super.setLayer(layer);
        setCutoutInfo(layer);
    }

    public void setCutoutInfo(CutOutLayer info) {
        cutoutInfo = info;
    }
}
