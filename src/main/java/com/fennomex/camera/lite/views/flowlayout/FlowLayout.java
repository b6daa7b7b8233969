/*
 * Places children in rows from left to right, starting a new row when the next child would
 * overflow the width inside the padding. setAdapter rebuilds the children from a
 * FlowLayoutAdapter. onMeasure and onLayout run the same wrapping walk over margin-inclusive
 * sizes: the first adds up row heights and finds the widest row, and the second positions each
 * child. The layout-params overrides give every child MarginLayoutParams, which the casts in both
 * walks rely on.
 */
package com.fennomex.camera.lite.views.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, wrapping to a new line when a child does not fit.
 */
public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * All existing children are removed first. The adapter is attached so that its
     * notifyDataChanged can call back here, and a null view from the adapter is skipped.
     */
    public void setAdapter(FlowLayoutAdapter<?> adapter) {
        removeAllViews();
        adapter.attach(this);
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = viewOf(this, adapter, i);
            if (view != null) {
                addView(view);
            }
        }
    }

    /**
     * The generic helper fixes the adapter's item type, so getItem's result can be passed to
     * getView with a matching T.
     */
    private static <T> View viewOf(FlowLayout parent, FlowLayoutAdapter<T> adapter, int position) {
        return adapter.getView(parent, position, adapter.getItem(position));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width there is no limit, so every child stays on a single row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0, y = 0, lineHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The x > 0 check keeps a child that is wider than the row on the current row when
            // that row is empty, so no blank row is created. For example, with maxWidth 300 and
            // three 120 px children, the third starts at x = 240, and 360 > 300, so it wraps.
            if (bounded && x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            x += w;
            // widest records the right edge of the longest row, which becomes the measured content
            // width.
            widest = Math.max(widest, x);
            lineHeight = Math.max(lineHeight, h);
        }
        // resolveSize keeps the wanted size within the spec: an EXACTLY spec uses its size, and an
        // AT_MOST spec caps the value at its size.
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Wrapping here uses the final width, so the rows match those measured when that width
        // equals the measured spec.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            // Offsets by the padding and by the child's own leading margins, while x and y advance
            // by the full margin-inclusive size.
            int left = getPaddingLeft() + x + lp.leftMargin, top = getPaddingTop() + y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for other params makes addView convert them through
        // generateLayoutParams(LayoutParams), so the casts in measure and layout hold.
        return p instanceof MarginLayoutParams;
    }
}
