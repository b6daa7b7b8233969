/*
 * Arranges child views in wrapped rows. setTagAdapter links the adapter and the layout to each
 * other, and rebuild then asks the adapter for one child per tag. onMeasure sizes the layout by
 * summing row heights, and onLayout places each child using the same wrapping rule. Children past
 * the row limit are still created, but they take no height and are laid out at zero size.
 */
package com.fennomex.camera.lite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/** Lays its tags out left to right, wrapping into rows, up to a maximum number of rows. */
public class FlowTagLayout extends ViewGroup {
    private TagAdapter adapter;
    /**
     * With no limit set, every row is shown. setMaxLine only requests a new layout pass; it does
     * not rebuild the children.
     */
    private int maxLine = Integer.MAX_VALUE;

    /** Makes and binds one view per tag; updateDataSet rebuilds the layout. */
    public abstract static class TagAdapter {
        /**
         * Only setTagAdapter sets this. It is null while the adapter is detached, and then
         * updateDataSet does nothing.
         */
        private FlowTagLayout layout;

        /** Inflates one tag view into the parent. */
        public abstract void createView(ViewGroup parent);

        /**
         * Called right after createView with the child just added, which is the last child, and
         * that tag's index.
         */
        public abstract void bindView(View itemView, int position);

        public abstract int getCount();

        public void updateDataSet() {
            if (layout != null) layout.rebuild();
        }
    }

    public FlowTagLayout(Context context) {
        this(context, null);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagAdapter(TagAdapter tagAdapter) {
        // Unlinking the old adapter first keeps its updateDataSet from rebuilding this layout.
        if (adapter != null) adapter.layout = null;
        adapter = tagAdapter;
        if (adapter != null) adapter.layout = this;
        rebuild();
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
        requestLayout();
    }

    private void rebuild() {
        removeAllViews();
        if (adapter == null) return;
        // createView must add exactly one child, because bindView treats the last child as the new
        // tag's view.
        for (int i = 0; i < adapter.getCount(); i++) {
            adapter.createView(this);
            adapter.bindView(getChildAt(getChildCount() - 1), i);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int x = 0, y = 0, rowHeight = 0, rows = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, MeasureSpec.UNSPECIFIED);
            // A child wraps only if its row already holds something, so a child wider than the
            // layout sits alone on its row. Example: with width 300 and three children 120 wide,
            // the third gives 240 + 120 > 300 and starts row 2.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                // Counting stops at the row limit, so the measured height covers only the first
                // maxLine rows.
                if (++rows > maxLine) break;
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth();
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The height is the top of the last row plus that row's tallest child, resolved against
        // the parent's height spec.
        setMeasuredDimension(width, resolveSize(y + rowHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, x = 0, y = 0, rowHeight = 0, rows = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // This must match onMeasure's wrapping rule so that children land where height was
            // reserved for them.
            if (x > 0 && x + w > width) {
                rows++;
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            // Children in rows past the limit get an empty rectangle, so they take no space and
            // draw nothing.
            if (rows > maxLine) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(x, y, x + w, y + h);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
