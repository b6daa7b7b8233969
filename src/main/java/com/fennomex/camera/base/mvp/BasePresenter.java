package com.fennomex.camera.base.mvp;

/** A screen's presenter; destroy() drops its view and stops pending work. */
public interface BasePresenter {
    void destroy();
}
