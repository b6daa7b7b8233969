/*
 * Click listener that passes a tap on background colour 4 to the target
 * ClassicBackgroundChangeList.
 */
package com.fennomex.camera.lite.collage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackgroundColorClickListener4 extends DebouncingOnClickListener {
    final ClassicBackgroundChangeList_ViewBinding binding;
    final ClassicBackgroundChangeList target;

    BackgroundColorClickListener4(ClassicBackgroundChangeList_ViewBinding binding, ClassicBackgroundChangeList target) {
        this.binding = binding;
        this.target = target;
    }

    /**
     * DebouncingOnClickListener calls this in place of onClick, after it has filtered out rapid
     * repeated taps.
     */
    @Override
    public void doClick(View view) {
        target.onClickSelectBackgroundColor4();
    }
}
