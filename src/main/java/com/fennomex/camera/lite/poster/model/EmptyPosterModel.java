/*
 * Single shared instance with id -1 and empty photo, image and text lists; isEmptyPoster is its
 * only override.
 */
package com.fennomex.camera.lite.poster.model;

/** "No poster": the plain camera. */
public class EmptyPosterModel extends PosterModel {
    private static final EmptyPosterModel INSTANCE = new EmptyPosterModel();

    private EmptyPosterModel() {
        id = -1;
    }

    public static EmptyPosterModel getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean isEmptyPoster() {
        return true;
    }
}
