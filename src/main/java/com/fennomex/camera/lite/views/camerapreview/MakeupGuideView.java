/*
 * Inflates the makeup preview layout into this frame and binds it with ButterKnife. Both
 * constructors run the same setup.
 */
package com.fennomex.camera.lite.views.camerapreview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class MakeupGuideView extends FrameLayout {

    public MakeupGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        View view = inflate(getContext(), R.layout.layout_makeup_perview, this);
        // No fields are annotated for binding here, so the bind call assigns nothing to this view.
        ButterKnife.bind(this, view);
    }

    public MakeupGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
}
