/*
 * Contract for the home square's presenter: start loading, then release.
 */
package com.fennomex.camera.lite.home;

public interface HomeSquarePresenter {
    void start();

    void onDestroy();
}
