/*
 * A vertical, centered navigation item that inflates store_navigation_item and fills its icon and
 * name from the draw_top and text styleable attributes. setSelected passes the selected state on
 * to both children so each shows the same state as the item.
 */
package com.fennomex.camera.lite.store.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennomex.camera.lite.store.R;

public final class StoreNavigationView extends LinearLayout {
    private int iconRes;

    private int textRes;

    private TextView nameView;

    private ImageView iconView;

    /**
     * A resource id of 0 means the attribute was absent, and that child keeps its layout default.
     * The icon is set as a background, not as the image source.
     */
    private void applyResources() {
        if (this.iconRes != 0) {
            if (iconView != null) {
                iconView.setBackgroundResource(this.iconRes);
            }
        }
        if (this.textRes != 0) {
            if (nameView != null) {
                nameView.setText(this.textRes);
            }
        }
    }

    public StoreNavigationView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER);
        // Both ids are read before the array is recycled, since a recycled TypedArray must not be
        // read again.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.StoreNavigationView, defStyleAttr, 0);
        this.iconRes = typedArray.getResourceId(R.styleable.StoreNavigationView_draw_top, 0);
        this.textRes = typedArray.getResourceId(R.styleable.StoreNavigationView_text, 0);
        typedArray.recycle();
        LayoutInflater.from(context).inflate(R.layout.store_navigation_item, this);
        this.iconView = (ImageView)this.findViewById(R.id.img_icon);
        this.nameView = (TextView)this.findViewById(R.id.tv_name);
        // Runs after inflation because it needs the child views found just above.
        this.applyResources();
    }

    @Override
    public void setSelected(boolean isSelected) {
        super.setSelected(isSelected);
        if (iconView != null) {
            iconView.setSelected(isSelected);
        }

        if (nameView != null) {
            nameView.setSelected(isSelected);
        }
    }

    public StoreNavigationView(Context context, AttributeSet attributeSet) {
        this(context,
                attributeSet,
                0);
    }
}
