/*
 * A list row view that inflates a chosen or default layout into itself, finds its title, summary,
 * icon, arrow and checkable children by id, and configures them from XML attributes. Construction
 * runs inflate, then view lookup, then attribute reading, so the children exist before they are
 * configured. Clicks are wrapped so that any user listener runs first and the row then toggles its
 * checkable child. Checkable calls on the row are forwarded to that child and do nothing, or
 * return false, when the layout has none. After the children draw, an optional bottom divider is
 * painted across either the margins or the title-and-summary area.
 */
package com.wx.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ListItem extends LinearLayout implements Checkable {

    private int dividerThickness;
    private int dividerColor;
    private int dividerMarginStart;
    private int dividerMarginEnd;
    /**
     * When true, the divider's horizontal extent comes from the text area and the start and end
     * margins are ignored.
     */
    private boolean dividerAlignWithTextArea;
    private Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean hasDivider;
    /**
     * Reused by getTextArea on every draw, so its contents are only valid until the next call.
     */
    private Rect textArea = new Rect();

    private ImageView icon;
    private TextView title;
    private TextView summary;
    private ImageView arrow;
    /**
     * Null when the inflated layout has no child with the checkable id; isChecked, setChecked and
     * toggle all check for that.
     */
    private Checkable checkable;

    public ListItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dividerPaint.setStyle(Paint.Style.STROKE);
        TypedArray a = context.obtainStyledAttributes(attrs, R$styleable.ListItem);
        // The li_layout attribute picks the layout, and without it the default row layout is used;
        // the third argument attaches the inflated views directly to this row.
        inflate(context, a.getResourceId(R$styleable.ListItem_li_layout, R$layout.wx_default_list_item), this);
        // Must follow inflate, since the children are looked up by id in the freshly inflated
        // layout.
        findViews();
        try {
            applyAttributes(a);
        } finally {
            // Recycled in finally so the TypedArray is returned even if configuring a child
            // throws.
            a.recycle();
        }
    }

    private void findViews() {
        icon = (ImageView) findViewById(R$id.wx_list_item_icon);
        title = (TextView) findViewById(R$id.wx_list_item_title);
        summary = (TextView) findViewById(R$id.wx_list_item_summary);
        arrow = (ImageView) findViewById(R$id.wx_list_item_arrow);
        checkable = (Checkable) findViewById(R$id.wx_list_item_checkable);
    }

    private void applyAttributes(TypedArray a) {
        // The title view is required: unlike the optional views it is used without a null check,
        // here and in getTextArea.
        String text = a.getString(R$styleable.ListItem_li_title);
        title.setText(text);

        if (summary != null) {
            text = a.getString(R$styleable.ListItem_li_summary);
            summary.setText(text);

            boolean showSummary = a.getBoolean(R$styleable.ListItem_li_summary_visible, true);
            summary.setVisibility(showSummary ? VISIBLE : GONE);
        }

        if (icon != null) {
            Drawable dawable = a.getDrawable(R$styleable.ListItem_li_icon);
            icon.setImageDrawable(dawable);

            // Visibility defaults to whether a drawable was supplied, and an explicit
            // li_icon_visible overrides that; setIconVisibility dereferences icon, which the
            // enclosing check guarantees is non-null.
            boolean showIcon = a.getBoolean(R$styleable.ListItem_li_icon_visible, dawable != null);
            setIconVisibility(showIcon ? VISIBLE : GONE);
        }

        if (arrow != null) {
            Drawable dawable = a.getDrawable(R$styleable.ListItem_li_arrow);
            arrow.setImageDrawable(dawable);

            boolean showArrow = a.getBoolean(R$styleable.ListItem_li_arrow_visible, dawable != null);
            arrow.setVisibility(showArrow ? VISIBLE : GONE);
        }

        // Read even without a checkable child, but only applied when one exists.
        boolean checked = a.getBoolean(R$styleable.ListItem_li_checked, false);
        if (checkable != null) {
            checkable.setChecked(checked);
        }

        boolean clickable = a.getBoolean(R$styleable.ListItem_li_clickable, true);
        if (clickable) {
            // Installs the toggle wrapper with no user listener, and Android's setOnClickListener
            // also marks the view clickable; with li_clickable false no wrapper is set, so clicks
            // do not toggle until a listener is set later.
            setOnClickListener(null);
        }

        // Thickness uses getDimensionPixelOffset, which truncates, while the margins use
        // getDimensionPixelSize, which rounds and gives at least 1px for a positive value; the
        // default thickness of 0 disables the divider.
        dividerThickness = a.getDimensionPixelOffset(R$styleable.ListItem_li_divider_thickness, 0);
        hasDivider = dividerThickness > 0;
        dividerColor = a.getColor(R$styleable.ListItem_li_divider_color, 0xFFCCCCCC);
        dividerMarginStart = a.getDimensionPixelSize(R$styleable.ListItem_li_divider_margin_start, 0);
        dividerMarginEnd = a.getDimensionPixelSize(R$styleable.ListItem_li_divider_margin_end, 0);
        dividerAlignWithTextArea = a.getBoolean(R$styleable.ListItem_li_divider_align_with_text_area, true);
    }

    /**
     * Returns this for chaining; requires the layout to include an icon view, because icon is
     * dereferenced directly.
     */
    public ListItem setIconVisibility(int visibility) {
        icon.setVisibility(visibility);
        return this;
    }

    private void setOnCheckedChangeListenerInternal(CompoundButton.OnCheckedChangeListener listener) {
        // A null checkable also fails instanceof, so a row without a compound button child throws
        // IllegalStateException.
        if (!(checkable instanceof CompoundButton)) {
            throw new IllegalStateException("Checkable \u4e0d\u662f CompoundButton \u5b50\u7c7b");
        }
        ((CompoundButton) checkable).setOnCheckedChangeListener(listener);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the divider is painted on top of them.
        super.dispatchDraw(canvas);
        if (hasDivider && dividerThickness > 0) {
            // Colour and width are reapplied from the fields on each draw.
            dividerPaint.setColor(dividerColor);
            dividerPaint.setStrokeWidth(dividerThickness);

            float startX = dividerMarginStart;
            float stopX = getWidth() - dividerMarginEnd;
            if (dividerAlignWithTextArea) {
                Rect r = getTextArea();
                startX = r.left;
                stopX = r.right;
            }
            // The stroke is centred on y: a height of 100 and a thickness of 2 give y = 98, so the
            // line covers 97 to 99.
            float y = getHeight() - dividerThickness;
            canvas.drawLine(startX, y, stopX, y, dividerPaint);
        }
    }

    private Rect getTextArea() {
        // Title bounds are in its parent's coordinates, and the summary is merged in the same
        // space, so the union is meaningful when both share a parent.
        textArea.set(title.getLeft(), title.getTop(), title.getRight(), title.getBottom());
        if (summary != null) {
            textArea.union(summary.getLeft(), summary.getTop(),
                summary.getRight(), summary.getBottom());
        }

        // Walks up from title's parent to this row, adding each ancestor's offset: a title at left
        // 80 inside a container at left 16 ends at 96 in row coordinates. Requires title to be a
        // descendant of this row.
        for (ViewParent parent = title.getParent(); parent != this; parent = parent.getParent()) {
            View view = (View) parent;
            textArea.offset(view.getLeft(), view.getTop());
        }
        return textArea;
    }

    public ImageView getArrow() {
        return arrow;
    }

    @SuppressWarnings("unchecked")
    public <T extends Checkable> T getCheckable() {
        return (T) checkable;
    }

    public ImageView getIcon() {
        return icon;
    }

    public TextView getSummary() {
        return summary;
    }

    public TextView getTitle() {
        return title;
    }

    @Override
    public boolean isChecked() {
        // False when the layout has no checkable child.
        return checkable != null && checkable.isChecked();
    }

    @Override
    public void setChecked(boolean checked) {
        if (checkable != null) {
            checkable.setChecked(checked);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // Wraps even a null listener, so every click reaches the toggle after the user's listener.
        super.setOnClickListener(new ToggleOnClickListener(this, listener));
    }

    /**
     * 先调用用户添加的 onClickListener，再调用 Checkable 的 toggle 方法
     */
    private static class ToggleOnClickListener implements OnClickListener {
        private final Checkable checkable;
        private final OnClickListener listener;

        /**
         * The row passes itself as checkable, so toggle goes through ListItem.toggle and is
         * skipped when there is no checkable child.
         */
        ToggleOnClickListener(Checkable checkable, OnClickListener listener) {
            this.checkable = checkable;
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onClick(v);
            }
            // Runs after the user listener, so inside that listener isChecked still reports the
            // state from before the click.
            checkable.toggle();
        }
    }

    @Override
    public void toggle() {
        if (checkable != null) {
            checkable.toggle();
        }
    }

}
