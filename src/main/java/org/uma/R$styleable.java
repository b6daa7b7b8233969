/*
 * Styleable tables for three custom views. Each int[] holds attribute ids, and each View_attr
 * constant is the index of that attribute in its array, used to read values from the TypedArray
 * that obtainStyledAttributes returns for that array. For example, IconicView_iconSize is 6, so it
 * reads the seventh entry of IconicView. The class only holds constants and cannot be
 * instantiated.
 */
package org.uma;

public final class R$styleable {
    public static final int EnhancedTextView_autoMarquee = 0;
    public static final int EnhancedTextView_drawableBottomHeight = 1;
    public static final int EnhancedTextView_drawableBottomWidth = 2;
    public static final int EnhancedTextView_drawableLeftHeight = 3;
    public static final int EnhancedTextView_drawableLeftWidth = 4;
    public static final int EnhancedTextView_drawableRightHeight = 5;
    public static final int EnhancedTextView_drawableRightWidth = 6;
    public static final int EnhancedTextView_drawableTint = 7;
    public static final int EnhancedTextView_drawableTopHeight = 8;
    public static final int EnhancedTextView_drawableTopWidth = 9;
    /**
     * Ten entries, matched by the EnhancedTextView_ indices 0 through 9 above; an index and its
     * array position must stay in step when either changes.
     */
    public static final int[] EnhancedTextView = {2130968637, 2130968841, 2130968842, 2130968843, 2130968844, 2130968845, 2130968846, 2130968848, 2130968849, 2130968850};
    public static final int IconicView_iconChar = 0;
    public static final int IconicView_iconColor = 1;
    public static final int IconicView_iconShadowColor = 2;
    public static final int IconicView_iconShadowDx = 3;
    public static final int IconicView_iconShadowDy = 4;
    public static final int IconicView_iconShadowRadius = 5;
    public static final int IconicView_iconSize = 6;
    /**
     * Seven entries, matched by the IconicView_ indices 0 through 6.
     */
    public static final int[] IconicView = {2130968935, 2130968936, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944};
    /**
     * Declared without an initializer and assigned once in the static block, as a final field
     * allows.
     */
    public static final int[] RecyclerView;
    public static final int RecyclerView_android_descendantFocusability = 1;
    /**
     * Indices need not follow declaration order: orientation is 0 and descendantFocusability is 1.
     */
    public static final int RecyclerView_android_orientation = 0;
    public static final int RecyclerView_fastScrollEnabled = 2;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
    public static final int RecyclerView_layoutManager = 7;
    public static final int RecyclerView_reverseLayout = 8;
    public static final int RecyclerView_spanCount = 9;
    public static final int RecyclerView_stackFromEnd = 10;

    static {
        // Eleven entries, so stackFromEnd at index 10 is the last one.
        RecyclerView = new int[]{16842948, 16842993, 2130968890, 2130968891, 2130968892, 2130968893, 2130968894, 2130969019, 2130969315, 2130969398, 2130969458};
    }

    private R$styleable() {
    }
}
