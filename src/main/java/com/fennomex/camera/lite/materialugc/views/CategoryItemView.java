/*
 * Builds a selectable category row. The constructor inflates the layout, keeps the title and
 * checkbox image, and installs a click listener on the view itself. Callers normally get instances
 * from Companion.create, which sets the numeric type (and with it the title text) and then the
 * OnCategoryClickListener. setSelectedState and setUnselectedState swap both the checkbox drawable
 * and the row background, so the caller decides which row counts as selected.
 */
package com.fennomex.camera.lite.materialugc.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennomex.camera.lite.materialugc.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryItemView extends FrameLayout {

    public interface OnCategoryClickListener {
        void onCategoryClick(long type);
    }

    public static final Companion Companion = new Companion(null);

    private TextView titleView;
    private ImageView checkboxView;
    private OnCategoryClickListener listener;
    /**
     * Defaults to 800000, but the title text changes only when setType runs, so a view built
     * without create keeps the layout's own title.
     */
    private Long type = 800000L;

    public final OnCategoryClickListener getListener() {
        return this.listener;
    }

    public final void setListener(OnCategoryClickListener onCategoryClickListener) {
        this.listener = onCategoryClickListener;
    }

    public final Long getType() {
        return this.type;
    }

    /**
     * Only 800000, 900000 and 1000000 pick a title string. Any other value, or null, stores the
     * type but leaves the title text unchanged.
     */
    private final void setType(Long type) {
        this.type = type;
        if (this.type != null && this.type.longValue() == 800000) {
            if (titleView != null) {
                titleView.setText(getResources().getText(R.string.background));
            }
        } else if (this.type != null && this.type.longValue() == 900000) {
            if (titleView != null) {
                titleView.setText(getResources().getText(R.string.sticker));
            }
        } else if (this.type != null && this.type.longValue() == 1000000) {
            if (titleView != null) {
                titleView.setText(getResources().getText(R.string.status_title));
            }
        }
    }

    /**
     * Bit 2 of mask discards attributeSet, so create's call with mask 2 always builds the view
     * without XML attributes; marker is ignored.
     */
    public CategoryItemView(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    public CategoryItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Inflating with this view as root attaches the layout's children directly, so the
        // findViewById lookups below search the views just inflated.
        LayoutInflater.from(context).inflate(R.layout.mugc_layout_category_item, this);
        this.titleView = (TextView) findViewById(R.id.item_title_view);
        this.checkboxView = (ImageView) findViewById(R.id.item_checkbox_view);
        setOnClickListener(new CategoryClickListener(this));
    }

    public final void setSelectedState() {
        if (this.checkboxView != null) {
            checkboxView.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_select_icon));
        }
        setBackground(getResources().getDrawable(R.drawable.mugc_item_select_bg));
    }

    public final void setUnselectedState() {
        if (this.checkboxView != null) {
            checkboxView.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_no_select_icon));
        }
        setBackground(getResources().getDrawable(R.drawable.mugc_item_no_select_bg));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final CategoryItemView create(Context context, long type, OnCategoryClickListener onCategoryClickListener) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(onCategoryClickListener, "clickListener");
            // setType runs after construction because the title view must already be found for the
            // text to be applied.
            CategoryItemView itemView = new CategoryItemView(context, null, 2, null);
            itemView.setType(Long.valueOf(type));
            itemView.setListener(onCategoryClickListener);
            return itemView;
        }
    }
}
