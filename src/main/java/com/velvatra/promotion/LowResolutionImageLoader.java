/*
 * Callable that builds detail-list beans from the image infos. It keeps only pictures whose file
 * still exists, so files removed since the analysis are left out.
 */
package com.velvatra.promotion;

import com.velvatra.promotion.model.ImageAnalysisBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import unnamed.ImageInfo;

/** The card's pictures that are still on disk, for the detail list. */
class LowResolutionImageLoader implements Callable<ArrayList<ImageAnalysisBean>> {
    private final List<ImageInfo> images;

    LowResolutionImageLoader(ImageAnalysisActivity activity, List<ImageInfo> images) {
        this.images = images;
    }

    @Override
    public ArrayList<ImageAnalysisBean> call() {
        ArrayList<ImageAnalysisBean> beans = new ArrayList<>();
        // A null list gives an empty result instead of failing.
        if (images != null) {
            for (ImageInfo image : images) {
                if (new File(image.path).exists()) {
                    beans.add(new ImageAnalysisBean(image.path, image.size));
                }
            }
        }
        return beans;
    }
}
