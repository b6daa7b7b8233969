/*
 * Gives each list item an 8dp margin on its left, top and right sides, and none below.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** An 8dp gap around each analysis card. */
public class ImageAnalysisItemDecoration extends RecyclerView.ItemDecoration {
    private final int gap;

    public ImageAnalysisItemDecoration(Context context) {
        // Scaling by density truncates: at density 2.75 the gap is 22 px, and at 1.33 it is 10 px
        // rather than 10.64.
        gap = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(gap, gap, gap, 0);
    }
}
