// Stand-in for the cross-promotion SDK entry point: holds the app's image loader.
package com.nortetro;

public class CrossPromotion {
    private static final CrossPromotion INSTANCE = new CrossPromotion();
    private ImageLoader imageLoader = (url, placeholderRes, view) -> view.setImageResource(placeholderRes);

    public static CrossPromotion get() {
        return INSTANCE;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader loader) {
        if (loader != null) {
            imageLoader = loader;
        }
    }
}
