package com.fennomex.camera.lite.store.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The tab row on top of a store drawer.
 */
public class DragTabLayout extends TabLayout {
    public DragTabLayout(Context context) {
        super(context);
    }

    public DragTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
