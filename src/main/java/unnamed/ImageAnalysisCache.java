/*
 * Keeps one shared image list in a single instance, guarded by its lock: a writer stores a list,
 * and readers get copies until it is cleared.
 */
package unnamed;

import com.velvatra.promotion.model.ImageAnalysisBean;

import java.util.ArrayList;
import java.util.List;

/** Hands the pictures of one analysis card to its detail list. */
public class ImageAnalysisCache {
    private static final ImageAnalysisCache INSTANCE = new ImageAnalysisCache();
    private List<ImageAnalysisBean> images = new ArrayList<>();

    public static ImageAnalysisCache getInstance() {
        return INSTANCE;
    }

    public synchronized void setImages(List<ImageAnalysisBean> images) {
        // Copies the list so later changes by the caller don't reach the cache. A null list throws
        // here.
        this.images = new ArrayList<>(images);
    }

    public synchronized List<ImageAnalysisBean> getImages() {
        return new ArrayList<>(images);
    }

    public synchronized void clear() {
        images.clear();
    }
}
