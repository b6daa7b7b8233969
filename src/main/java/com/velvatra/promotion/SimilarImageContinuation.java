/*
 * Continuation that runs after the similar pictures load. Unless the activity is finishing, it
 * opens the detail list with the result, the title, style 2, request 262 and the size not yet
 * deleted.
 */
package com.velvatra.promotion;

import com.velvatra.promotion.model.ImageAnalysisBean;

import java.util.ArrayList;

import bolts.Continuation;
import bolts.Task;
import unnamed.SimilarImageItem;

/** Opens the detail list of the similar pictures (style 2, request 262). */
class SimilarImageContinuation implements Continuation<ArrayList<ImageAnalysisBean>, Object> {
    private final ImageAnalysisActivity activity;
    private final String title;
    private final SimilarImageItem item;

    SimilarImageContinuation(ImageAnalysisActivity activity, String title, SimilarImageItem item) {
        this.activity = activity;
        this.title = title;
        this.item = item;
    }

    @Override
    public Object then(Task<ArrayList<ImageAnalysisBean>> task) {
        if (!activity.isFinishing()) {
            // Size left is similarSize minus deletedSize; for example, 8000 minus 3000 gives 5000.
            activity.openDetailList(task.getResult(), title, 2, 262, item.similarSize - item.deletedSize);
        }
        return null;
    }
}
