/*
 * Continuation that runs after the low-resolution pictures load. If loading succeeded, it opens
 * the detail list with the pictures, the card title, style 1, request 259 and the size still left.
 */
package com.velvatra.promotion;

import com.velvatra.promotion.model.ImageAnalysisBean;

import java.util.ArrayList;

import bolts.Continuation;
import bolts.Task;
import unnamed.LowResolutionItem;

/** Opens the detail list of the low resolution pictures (style 1, request 259). */
class FontListAdapter implements Continuation<ArrayList<ImageAnalysisBean>, Object> {
    private final ImageAnalysisActivity activity;
    private final String title;
    private final LowResolutionItem item;

    FontListAdapter(ImageAnalysisActivity activity, String title, LowResolutionItem item) {
        this.activity = activity;
        this.title = title;
        this.item = item;
    }

    @Override
    public Object then(Task<ArrayList<ImageAnalysisBean>> task) {
        // A faulted task or a finishing activity ends quietly with null.
        if (!task.isFaulted() && !activity.isFinishing()) {
            // Size left is lowResolutionSize minus deletedSize; for example, 5000 minus 1200 gives
            // 3800.
            activity.openDetailList(task.getResult(), title, 1, 259, item.lowResolutionSize - item.deletedSize);
        }
        return null;
    }
}
